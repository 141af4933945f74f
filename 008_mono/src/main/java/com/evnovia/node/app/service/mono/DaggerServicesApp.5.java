package com.evnovia.node.app.service.mono;

import com.evnovia.node.app.hapi.fees.calc.OverflowCheckingCalc;
import com.evnovia.node.app.hapi.fees.calc.OverflowCheckingCalc_Factory;
import com.evnovia.node.app.hapi.fees.usage.consensus.ConsensusOpsUsage;
import com.evnovia.node.app.hapi.fees.usage.consensus.ConsensusOpsUsage_Factory;
import com.evnovia.node.app.hapi.fees.usage.crypto.CryptoOpsUsage;
import com.evnovia.node.app.hapi.fees.usage.crypto.CryptoOpsUsage_Factory;
import com.evnovia.node.app.hapi.fees.usage.file.FileOpsUsage;
import com.evnovia.node.app.hapi.fees.usage.file.FileOpsUsage_Factory;
import com.evnovia.node.app.hapi.fees.usage.token.TokenOpsUsage;
import com.evnovia.node.app.hapi.fees.usage.token.TokenOpsUsage_Factory;
import com.evnovia.node.app.hapi.fees.usage.util.UtilOpsUsage_Factory;
import com.evnovia.node.app.hapi.utils.fee.CryptoFeeBuilder;
import com.evnovia.node.app.hapi.utils.fee.CryptoFeeBuilder_Factory;
import com.evnovia.node.app.hapi.utils.fee.FileFeeBuilder;
import com.evnovia.node.app.hapi.utils.fee.FileFeeBuilder_Factory;
import com.evnovia.node.app.hapi.utils.fee.SmartContractFeeBuilder;
import com.evnovia.node.app.hapi.utils.fee.SmartContractFeeBuilder_Factory;
import com.evnovia.node.app.service.evm.contracts.operations.EvnoviaEvmChainIdOperation_Factory;
import com.evnovia.node.app.service.evm.contracts.operations.EvnoviaEvmCreate2Operation_Factory;
import com.evnovia.node.app.service.evm.contracts.operations.EvnoviaEvmCreateOperation_Factory;
import com.evnovia.node.app.service.evm.store.contracts.precompile.codec.EvmEncodingFacade;
import com.evnovia.node.app.service.evm.store.contracts.precompile.codec.EvmEncodingFacade_Factory;
import com.evnovia.node.app.service.mono.config.FileNumbers;
import com.evnovia.node.app.service.mono.config.NetworkInfo;
import com.evnovia.node.app.service.mono.context.BasicTransactionContext;
import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.context.SideEffectsTracker;
import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideEvnoviaSystemAccountDetectorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideMaxCodeSizeRuleFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvidePrefixCodeRuleFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideStrictEvnoviaSystemAccountDetectorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideV_0_30ContractCreateProcessorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideV_0_34ContractCreateProcessorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_BindBalanceOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_BindCallCodeOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_BindCallOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_BindDelegateCallOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_BindExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_BindExtCodeHashOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_BindExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_BindSelfDestructOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_BindStaticCallOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_ProvideAddressValidatorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_ProvideV_0_34EVMFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_BindBalanceOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_BindCallCodeOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_BindCallOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_BindDelegateCallOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_BindExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_BindExtCodeHashOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_BindExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_BindSelfDestructOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_BindStaticCallOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_ProvideAddressValidatorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.mono.contracts.operation.EvnoviaCreateOperationExternalizer_Factory;
import com.evnovia.node.app.service.mono.contracts.operation.EvnoviaPrngSeedOperator_Factory;
import com.evnovia.node.app.service.mono.contracts.operation.EvnoviaSLoadOperation_Factory;
import com.evnovia.node.app.service.mono.contracts.sources.EvmSigsVerifier;
import com.evnovia.node.app.service.mono.contracts.sources.TxnAwareEvmSigsVerifier;
import com.evnovia.node.app.service.mono.contracts.sources.TxnAwareEvmSigsVerifier_Factory;
import com.evnovia.node.app.service.mono.fees.FeesModule_ProvideMetaQueryEstimatorsFactory;
import com.evnovia.node.app.service.mono.fees.calculation.AutoRenewCalcs;
import com.evnovia.node.app.service.mono.fees.calculation.AutoRenewCalcs_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.QueryResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.contract.queries.GetBytecodeResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.contract.queries.GetBytecodeResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.queries.GetContractInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.contract.queries.GetContractInfoResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.CryptoFeesModule_ProvideCryptoQueryEstimatorsFactory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountDetailsResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountDetailsResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountInfoResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountRecordsResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountRecordsResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetTxnRecordResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetTxnRecordResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.FileFeesModule_ProvideFileQueryEstimatorsFactory;
import com.evnovia.node.app.service.mono.fees.calculation.file.queries.GetFileContentsResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.file.queries.GetFileContentsResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.queries.GetFileInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.file.queries.GetFileInfoResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.meta.queries.GetExecTimeResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.meta.queries.GetExecTimeResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.meta.queries.GetVersionInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.meta.queries.GetVersionInfoResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.TokenFeesModule_ProvideTokenQueryEstimatorsFactory;
import com.evnovia.node.app.service.mono.fees.calculation.token.queries.GetTokenInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.token.queries.GetTokenInfoResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.queries.GetTokenNftInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.token.queries.GetTokenNftInfoResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.utils.AccessorBasedUsages;
import com.evnovia.node.app.service.mono.fees.calculation.utils.AccessorBasedUsages_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.utils.OpUsageCtxHelper;
import com.evnovia.node.app.service.mono.fees.calculation.utils.OpUsageCtxHelper_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.utils.PricedUsageCalculator;
import com.evnovia.node.app.service.mono.fees.calculation.utils.PricedUsageCalculator_Factory;
import com.evnovia.node.app.service.mono.fees.congestion.FeeMultiplierSource;
import com.evnovia.node.app.service.mono.fees.congestion.TxnRateFeeMultiplierSource;
import com.evnovia.node.app.service.mono.keys.ActivationTest;
import com.evnovia.node.app.service.mono.keys.KeysModule_ProvideActivationTestFactory;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.RewardCalculator;
import com.evnovia.node.app.service.mono.legacy.core.jproto.JKey;
import com.evnovia.node.app.service.mono.queries.answering.AnswerFunctions;
import com.evnovia.node.app.service.mono.queries.answering.AnswerFunctions_Factory;
import com.evnovia.node.app.service.mono.records.RecordCache;
import com.evnovia.node.app.service.mono.records.RecordsHistorian;
import com.evnovia.node.app.service.mono.records.TxnAwareRecordsHistorian;
import com.evnovia.node.app.service.mono.sigs.SigsModule_ProvideValidityTestFactory;
import com.evnovia.node.app.service.mono.state.EntityCreator;
import com.evnovia.node.app.service.mono.state.StateModule;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideCurrentViewFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideRecordsRunningHashLeafFactory;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.adapters.VirtualMapLike;
import com.evnovia.node.app.service.mono.state.expiry.ExpiringCreations;
import com.evnovia.node.app.service.mono.state.merkle.MerkleToken;
import com.evnovia.node.app.service.mono.state.virtual.ContractKey;
import com.evnovia.node.app.service.mono.state.virtual.IterableContractValue;
import com.evnovia.node.app.service.mono.store.contracts.precompile.SyntheticTxnFactory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.codec.EncodingFacade;
import com.evnovia.node.app.service.mono.store.contracts.precompile.codec.EncodingFacade_Factory;
import com.evnovia.node.app.service.mono.store.schedule.EvnoviaScheduleStore;
import com.evnovia.node.app.service.mono.store.schedule.ScheduleStore;
import com.evnovia.node.app.service.mono.txns.util.PrngLogic_Factory;
import com.evnovia.node.app.service.mono.utils.EntityNum;
import com.evnovia.node.app.spi.numbers.EvnoviaFileNumbers;
import com.swirlds.common.crypto.Cryptography;
import com.swirlds.common.crypto.Hash;
import com.swirlds.common.crypto.TransactionSignature;
import com.swirlds.common.system.InitTrigger;
import com.swirlds.common.system.NodeId;
import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Supplier;

import javax.inject.Provider;
import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.contractvalidation.ContractValidationRule;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;
import org.hyperledger.besu.evm.processor.MessageCallProcessor;

/**
 * The raw Provider casts throughout produce unchecked warnings, which are suppressed here and on
 * the inner class.
 */
@SuppressWarnings("unchecked")
@DaggerGenerated
public final class DaggerServicesApp {
    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    private static final class ServicesAppImpl implements ServicesApp {
        // Each field holds a provider, not an instance. Those wrapped in DoubleCheck yield one
        // shared object per ServicesAppImpl, built on first use under double-checked locking.
        private Provider<MutableStateChildren> provideWorkingStateProvider;
        private Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider;
        private Provider<FileNumbers> fileNumbersProvider;
        private Provider<ExpiringCreations> expiringCreationsProvider;
        private Provider<SideEffectsTracker> sideEffectsTrackerProvider;
        private Provider<BasicTransactionContext> basicTransactionContextProvider;
        private Provider<Supplier<MerkleMapLike<EntityNum, MerkleToken>>> provideWorkingTokensProvider;
        private Provider<EvnoviaScheduleStore> evnoviaScheduleStoreProvider;
        private Provider<RecordCache> recordCacheProvider;
        private Provider<AliasManager> aliasManagerProvider;
        private Provider<TxnAwareRecordsHistorian> txnAwareRecordsHistorianProvider;
        private Provider<RewardCalculator> rewardCalculatorProvider;
        private Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider;
        private Provider<NetworkInfo> networkInfoProvider;
        private Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> provideWorkingContractStorageProvider;
        private Provider<TxnRateFeeMultiplierSource> txnRateFeeMultiplierSourceProvider;
        // The one gas calculator provider is passed to operations and processors of every contract
        // version below. Whatever it returns is shared by v0.30, v0.34 and v0.38.
        private Provider<GasCalculator> bindEvnoviaGasCalculatorV20Provider;
        private Provider<Operation> provideLog4OperationProvider;
        private Provider<ActivationTest> provideActivationTestProvider;
        private Provider<BiPredicate<JKey, TransactionSignature>> provideValidityTestProvider;
        private Provider<TxnAwareEvmSigsVerifier> txnAwareEvmSigsVerifierProvider;
        private Provider<EncodingFacade> encodingFacadeProvider;
        private Provider<EvmEncodingFacade> evmEncodingFacadeProvider;
        private Provider<CryptoOpsUsage> cryptoOpsUsageProvider;
        private Provider<AutoRenewCalcs> autoRenewCalcsProvider;
        private Provider<FileOpsUsage> fileOpsUsageProvider;
        private Provider<TokenOpsUsage> tokenOpsUsageProvider;
        private Provider<StateView> provideCurrentViewProvider;
        private Provider<OpUsageCtxHelper> opUsageCtxHelperProvider;
        private Provider<ConsensusOpsUsage> consensusOpsUsageProvider;
        private Provider<AccessorBasedUsages> accessorBasedUsagesProvider;
        private Provider<OverflowCheckingCalc> overflowCheckingCalcProvider;
        private Provider<PricedUsageCalculator> pricedUsageCalculatorProvider;
        private Provider<GetVersionInfoResourceUsage> getVersionInfoResourceUsageProvider;
        private Provider<AnswerFunctions> answerFunctionsProvider;
        private Provider<CryptoFeeBuilder> cryptoFeeBuilderProvider;
        private Provider<GetTxnRecordResourceUsage> getTxnRecordResourceUsageProvider;
        private Provider<GetExecTimeResourceUsage> getExecTimeResourceUsageProvider;
        private Provider<GetAccountDetailsResourceUsage> getAccountDetailsResourceUsageProvider;
        private Provider<Set<QueryResourceUsageEstimator>> provideMetaQueryEstimatorsProvider;
        private Provider<GetFileInfoResourceUsage> getFileInfoResourceUsageProvider;
        private Provider<FileFeeBuilder> fileFeeBuilderProvider;
        private Provider<GetFileContentsResourceUsage> getFileContentsResourceUsageProvider;
        private Provider<Set<QueryResourceUsageEstimator>> provideFileQueryEstimatorsProvider;
        private Provider<GetTokenInfoResourceUsage> getTokenInfoResourceUsageProvider;
        private Provider<GetTokenNftInfoResourceUsage> getTokenNftInfoResourceUsageProvider;
        private Provider<Set<QueryResourceUsageEstimator>> provideTokenQueryEstimatorsProvider;
        private Provider<GetAccountInfoResourceUsage> getAccountInfoResourceUsageProvider;
        private Provider<GetAccountRecordsResourceUsage> getAccountRecordsResourceUsageProvider;
        private Provider<Set<QueryResourceUsageEstimator>> provideCryptoQueryEstimatorsProvider;
        private Provider<SmartContractFeeBuilder> smartContractFeeBuilderProvider;
        private Provider<GetBytecodeResourceUsage> getBytecodeResourceUsageProvider;
        private Provider<GetContractInfoResourceUsage> getContractInfoResourceUsageProvider;
        private Provider<Map<String, Provider<MessageCallProcessor>>> mapOfStringAndProviderOfMessageCallProcessorProvider;
        private Provider<EVM> provideV_0_30EVMProvider;
        private Provider<ContractValidationRule> provideMaxCodeSizeRuleProvider;
        private Provider<ContractValidationRule> providePrefixCodeRuleProvider;
        private Provider<Set<ContractValidationRule>> setOfContractValidationRuleProvider;

        // Second stage of wiring. It only builds provider objects and creates no service; each
        // instance is built lazily on the first get(). Every field read here must already hold its
        // provider, because each create call captures the reference it is handed. A field still
        // null at this point would stay null inside that factory.
        private void initialize2(Cryptography cryptoParam, Hash initialHashParam,
                Platform platformParam, StateModule.ConsoleCreator consoleCreatorParam, NodeId selfIdParam,
                String staticAccountMemoParam, InitTrigger initTriggerParam,
                PropertySource bootstrapPropsParam) {
            // This LOG4 comes from the v0.30 module and is separate from the v0.34 one at 289 and
            // the v0.38 one at 324. All three are built on the same gas calculator provider.
            this.provideLog4OperationProvider = DoubleCheck.provider(ContractsV_0_30Module_ProvideLog4OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideActivationTestProvider = DoubleCheck.provider(KeysModule_ProvideActivationTestFactory.create());
            this.provideValidityTestProvider = DoubleCheck.provider(SigsModule_ProvideValidityTestFactory.create());
            // The cast reuses the BasicTransactionContext singleton as the TransactionContext. The
            // verifier, the self-destruct operations and any other holder of this provider see the
            // same context object. The double cast through raw Provider is unchecked, hence the
            // suppression on the class.
            this.txnAwareEvmSigsVerifierProvider = DoubleCheck.provider(TxnAwareEvmSigsVerifier_Factory.create(this.provideActivationTestProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideValidityTestProvider, this.globalDynamicPropertiesProvider));
            this.encodingFacadeProvider = DoubleCheck.provider(EncodingFacade_Factory.create());
            // The raw casts fit the factory to the field's type without a compile-time check. A
            // mismatch would only show up as a ClassCastException where the value is used.
            this.evmEncodingFacadeProvider = DoubleCheck.provider((Provider) EvmEncodingFacade_Factory.create());
            this.cryptoOpsUsageProvider = DoubleCheck.provider((Provider) CryptoOpsUsage_Factory.create());
            // Auto-renew costing shares the one CryptoOpsUsage instance with the account query
            // estimators at 264 and 273.
            this.autoRenewCalcsProvider = DoubleCheck.provider(AutoRenewCalcs_Factory.create(this.cryptoOpsUsageProvider, this.provideWorkingContractStorageProvider, this.globalDynamicPropertiesProvider));
            this.fileOpsUsageProvider = DoubleCheck.provider((Provider) FileOpsUsage_Factory.create());
            this.tokenOpsUsageProvider = DoubleCheck.provider((Provider) TokenOpsUsage_Factory.create());
            // The schedule store is exposed through its ScheduleStore interface by an unchecked
            // raw cast. The view gets the same EvnoviaScheduleStore singleton the rest of the graph
            // uses.
            this.provideCurrentViewProvider = DoubleCheck.provider(StateModule_ProvideCurrentViewFactory.create((Provider<ScheduleStore>) (Provider) this.evnoviaScheduleStoreProvider, this.provideWorkingStateProvider, this.networkInfoProvider));
            // FileNumbers is handed over as EvnoviaFileNumbers through a raw cast. The helper then
            // shares the one FileNumbers instance.
            this.opUsageCtxHelperProvider = DoubleCheck.provider(OpUsageCtxHelper_Factory.create(this.provideCurrentViewProvider, (Provider<EvnoviaFileNumbers>) (Provider) this.fileNumbersProvider, this.provideWorkingTokensProvider, this.aliasManagerProvider));
            this.consensusOpsUsageProvider = DoubleCheck.provider((Provider) ConsensusOpsUsage_Factory.create());
            // UtilOpsUsage is passed as a bare factory with no field and no memoizing. It is only
            // built as an argument to the memoized AccessorBasedUsages, so a single instance is
            // created per component.
            this.accessorBasedUsagesProvider = DoubleCheck.provider(AccessorBasedUsages_Factory.create(this.fileOpsUsageProvider, this.tokenOpsUsageProvider, this.cryptoOpsUsageProvider, this.opUsageCtxHelperProvider, this.consensusOpsUsageProvider, (Provider) UtilOpsUsage_Factory.create(), this.globalDynamicPropertiesProvider));
            this.overflowCheckingCalcProvider = DoubleCheck.provider((Provider) OverflowCheckingCalc_Factory.create());
            // The rate-based multiplier source is passed under its FeeMultiplierSource interface.
            // Pricing sees the same singleton that tracks transaction rates.
            this.pricedUsageCalculatorProvider = DoubleCheck.provider(PricedUsageCalculator_Factory.create(this.accessorBasedUsagesProvider, (Provider<FeeMultiplierSource>) (Provider) this.txnRateFeeMultiplierSourceProvider, this.overflowCheckingCalcProvider));
            this.getVersionInfoResourceUsageProvider = DoubleCheck.provider(GetVersionInfoResourceUsage_Factory.create());
            this.answerFunctionsProvider = DoubleCheck.provider(AnswerFunctions_Factory.create(this.globalDynamicPropertiesProvider));
            this.cryptoFeeBuilderProvider = DoubleCheck.provider((Provider) CryptoFeeBuilder_Factory.create());
            // The record query estimator shares the memoized AnswerFunctions and CryptoFeeBuilder
            // with the account records estimator at 274.
            this.getTxnRecordResourceUsageProvider = DoubleCheck.provider(GetTxnRecordResourceUsage_Factory.create(this.recordCacheProvider, this.answerFunctionsProvider, this.cryptoFeeBuilderProvider));
            this.getExecTimeResourceUsageProvider = DoubleCheck.provider(GetExecTimeResourceUsage_Factory.create());
            this.getAccountDetailsResourceUsageProvider = DoubleCheck.provider(GetAccountDetailsResourceUsage_Factory.create(this.cryptoOpsUsageProvider, this.aliasManagerProvider, this.globalDynamicPropertiesProvider));
            // The estimator set providers are not wrapped in DoubleCheck. Each get() asks the
            // module for a fresh set, but its elements come from the memoized providers above, so
            // they are the same objects each time.
            this.provideMetaQueryEstimatorsProvider = FeesModule_ProvideMetaQueryEstimatorsFactory.create(this.getVersionInfoResourceUsageProvider, this.getTxnRecordResourceUsageProvider, this.getExecTimeResourceUsageProvider, this.getAccountDetailsResourceUsageProvider);
            this.getFileInfoResourceUsageProvider = DoubleCheck.provider(GetFileInfoResourceUsage_Factory.create(this.fileOpsUsageProvider));
            this.fileFeeBuilderProvider = DoubleCheck.provider((Provider) FileFeeBuilder_Factory.create());
            this.getFileContentsResourceUsageProvider = DoubleCheck.provider(GetFileContentsResourceUsage_Factory.create(this.fileFeeBuilderProvider));
            this.provideFileQueryEstimatorsProvider = FileFeesModule_ProvideFileQueryEstimatorsFactory.create(this.getFileInfoResourceUsageProvider, this.getFileContentsResourceUsageProvider);
            this.getTokenInfoResourceUsageProvider = DoubleCheck.provider(GetTokenInfoResourceUsage_Factory.create());
            this.getTokenNftInfoResourceUsageProvider = DoubleCheck.provider(GetTokenNftInfoResourceUsage_Factory.create());
            this.provideTokenQueryEstimatorsProvider = TokenFeesModule_ProvideTokenQueryEstimatorsFactory.create(this.getTokenInfoResourceUsageProvider, this.getTokenNftInfoResourceUsageProvider);
            this.getAccountInfoResourceUsageProvider = DoubleCheck.provider(GetAccountInfoResourceUsage_Factory.create(this.cryptoOpsUsageProvider, this.aliasManagerProvider, this.globalDynamicPropertiesProvider, this.rewardCalculatorProvider));
            this.getAccountRecordsResourceUsageProvider = DoubleCheck.provider(GetAccountRecordsResourceUsage_Factory.create(this.answerFunctionsProvider, this.cryptoFeeBuilderProvider));
            this.provideCryptoQueryEstimatorsProvider = CryptoFeesModule_ProvideCryptoQueryEstimatorsFactory.create(this.getAccountInfoResourceUsageProvider, this.getAccountRecordsResourceUsageProvider);
            this.smartContractFeeBuilderProvider = DoubleCheck.provider((Provider) SmartContractFeeBuilder_Factory.create());
            // The bytecode and contract-info estimators both resolve accounts through the same
            // AliasManager singleton.
            this.getBytecodeResourceUsageProvider = DoubleCheck.provider(GetBytecodeResourceUsage_Factory.create(this.aliasManagerProvider, this.smartContractFeeBuilderProvider));
            this.getContractInfoResourceUsageProvider = DoubleCheck.provider(GetContractInfoResourceUsage_Factory.create(this.aliasManagerProvider, this.globalDynamicPropertiesProvider, this.rewardCalculatorProvider));
            // DelegateFactory is a placeholder that breaks a dependency cycle. Factories can
            // capture it now, but its get() throws IllegalStateException until setDelegate
            // supplies the real provider. That must happen before anything that reaches it is
            // first requested.
            this.mapOfStringAndProviderOfMessageCallProcessorProvider = (Provider) new DelegateFactory();
            // The v0.30 create processor at 284 depends on this EVM placeholder. Its first get()
            // fails until the placeholder has a delegate.
            this.provideV_0_30EVMProvider = (Provider) new DelegateFactory();
            this.provideMaxCodeSizeRuleProvider = DoubleCheck.provider(ContractsModule_ProvideMaxCodeSizeRuleFactory.create());
            this.providePrefixCodeRuleProvider = DoubleCheck.provider(ContractsModule_ProvidePrefixCodeRuleFactory.create());
            // Two single contributions, no collections, matching the two addProvider calls. The
            // v0.30 and v0.34 create processors both read this one set provider, so they apply the
            // same validation rules.
            this.setOfContractValidationRuleProvider = (Provider) SetFactory.builder(2, 0).addProvider(this.provideMaxCodeSizeRuleProvider).addProvider(this.providePrefixCodeRuleProvider).build();
            // The v0.30 create processor takes its EVM from the placeholder at 280. It cannot be
            // built until that delegate is set, unlike the v0.34 processor at 319, which uses the
            // directly wired EVM.
            this.provideV_0_30ContractCreateProcessorProvider = DoubleCheck.provider(ContractsModule_ProvideV_0_30ContractCreateProcessorFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideV_0_30EVMProvider, this.setOfContractValidationRuleProvider));
            this.provideLog0OperationProvider2 = DoubleCheck.provider(ContractsV_0_34Module_ProvideLog0OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog1OperationProvider2 = DoubleCheck.provider(ContractsV_0_34Module_ProvideLog1OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog2OperationProvider2 = DoubleCheck.provider(ContractsV_0_34Module_ProvideLog2OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog3OperationProvider2 = DoubleCheck.provider(ContractsV_0_34Module_ProvideLog3OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog4OperationProvider2 = DoubleCheck.provider(ContractsV_0_34Module_ProvideLog4OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            // Every precompile-aware operation below captures this same map placeholder: the
            // address validators, call, call-code and static call. It must get its delegate before
            // any of those is first built, or their construction throws IllegalStateException.
            this.mapOfStringAndPrecompiledContractProvider = (Provider) new DelegateFactory();
            // Both the v0.34 and v0.38 validators read the same precompile map placeholder. A
            // delegate set on it once serves both versions.
            this.provideAddressValidatorProvider = DoubleCheck.provider(ContractsV_0_34Module_ProvideAddressValidatorFactory.create(this.mapOfStringAndPrecompiledContractProvider));
            this.bindCallCodeOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindCallCodeOperationFactory.create((Provider<EvmSigsVerifier>) (Provider) this.txnAwareEvmSigsVerifierProvider, this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider, this.mapOfStringAndPrecompiledContractProvider));
            this.bindCallOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindCallOperationFactory.create((Provider<EvmSigsVerifier>) (Provider) this.txnAwareEvmSigsVerifierProvider, this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider, this.mapOfStringAndPrecompiledContractProvider, this.globalDynamicPropertiesProvider));
            this.bindDelegateCallOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindDelegateCallOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider));
            this.bindStaticCallOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindStaticCallOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider, this.mapOfStringAndPrecompiledContractProvider));
            this.bindBalanceOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindBalanceOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider));
            this.bindExtCodeCopyOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindExtCodeCopyOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider));
            this.bindExtCodeHashOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindExtCodeHashOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider));
            this.bindExtCodeSizeOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindExtCodeSizeOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider));
            // Self-destruct in both operation sets takes its address validator from this
            // placeholder rather than from 291 or 325. It therefore uses whatever validator is
            // later set as this placeholder's delegate. Until that delegate is set, building
            // either self-destruct operation throws IllegalStateException.
            this.provideAddressValidatorProvider2 = (Provider) new DelegateFactory();
            this.bindSelfDestructOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindSelfDestructOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideAddressValidatorProvider2, (Provider<EvmSigsVerifier>) (Provider) this.txnAwareEvmSigsVerifierProvider));
            this.provideSStoreOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_ProvideSStoreOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.globalDynamicPropertiesProvider));
            // This holds the unscoped factory so it can be wrapped separately for each version. On
            // its own, every get() would build a new chain-id operation.
            this.evnoviaEvmChainIdOperationProvider = (Provider) EvnoviaEvmChainIdOperation_Factory.create(this.bindEvnoviaGasCalculatorV20Provider, this.globalDynamicPropertiesProvider);
            // Memoized wrapper used by the v0.34 operation set. It gives that version a single
            // chain-id operation.
            this.bindChainIdOperationProvider = DoubleCheck.provider(this.evnoviaEvmChainIdOperationProvider);
            // The externalizer factory is kept unscoped here, and 306 wraps it once. Both
            // versions' create operations read the wrapped provider, so only one externalizer is
            // built.
            this.evnoviaCreateOperationExternalizerProvider = EvnoviaCreateOperationExternalizer_Factory.create((Provider<EntityCreator>) (Provider) this.expiringCreationsProvider, this.syntheticTxnFactoryProvider, (Provider<RecordsHistorian>) (Provider) this.txnAwareRecordsHistorianProvider, this.globalDynamicPropertiesProvider);
            this.bindCreateOperationExternalizerProvider = DoubleCheck.provider(this.evnoviaCreateOperationExternalizerProvider);
            // Both create operations go through the memoized externalizer from 306. The v0.34 and
            // v0.38 create and create2 operations all share one externalizer instance, even though
            // the operations themselves are distinct per version.
            this.evnoviaEvmCreateOperationProvider = (Provider) EvnoviaEvmCreateOperation_Factory.create(this.bindEvnoviaGasCalculatorV20Provider, this.bindCreateOperationExternalizerProvider);
            this.bindCreateOperationProvider = DoubleCheck.provider(this.evnoviaEvmCreateOperationProvider);
            this.evnoviaEvmCreate2OperationProvider = (Provider) EvnoviaEvmCreate2Operation_Factory.create(this.bindEvnoviaGasCalculatorV20Provider, this.globalDynamicPropertiesProvider, this.bindCreateOperationExternalizerProvider);
            this.bindCreate2OperationProvider = DoubleCheck.provider(this.evnoviaEvmCreate2OperationProvider);
            this.evnoviaSLoadOperationProvider = EvnoviaSLoadOperation_Factory.create(this.bindEvnoviaGasCalculatorV20Provider, this.globalDynamicPropertiesProvider);
            this.bindEvnoviaSLoadOperationProvider = DoubleCheck.provider(this.evnoviaSLoadOperationProvider);
            // Built from the working state provider, so it follows whatever state that provider
            // returns when it is first built. Being memoized, it is not rebuilt later.
            this.provideRecordsRunningHashLeafProvider = DoubleCheck.provider(StateModule_ProvideRecordsRunningHashLeafFactory.create(this.provideWorkingStateProvider));
            // The PRNG logic reads the records running hash leaf and reports through the
            // side-effects tracker. Both must come from the same working state as the rest of the
            // transaction handling.
            this.prngLogicProvider = DoubleCheck.provider(PrngLogic_Factory.create(this.globalDynamicPropertiesProvider, this.provideRecordsRunningHashLeafProvider, this.sideEffectsTrackerProvider));
            this.evnoviaPrngSeedOperatorProvider = EvnoviaPrngSeedOperator_Factory.create(this.prngLogicProvider, this.bindEvnoviaGasCalculatorV20Provider);
            this.bindEvnoviaPrngSeedOperationProvider = DoubleCheck.provider(this.evnoviaPrngSeedOperatorProvider);
            // The 20 and 0 presize the builder for 20 single contributions and no collection
            // contributions, matching the 20 addProvider calls. The set is not memoized, so each
            // get() builds a new set. Because it is a Set, any contributions that compare equal
            // collapse into one element.
            this.v_0_34SetOfOperationProvider = (Provider) SetFactory.builder(20, 0).addProvider(this.provideLog0OperationProvider2).addProvider(this.provideLog1OperationProvider2).addProvider(this.provideLog2OperationProvider2).addProvider(this.provideLog3OperationProvider2).addProvider(this.provideLog4OperationProvider2).addProvider(this.bindCallCodeOperationProvider).addProvider(this.bindCallOperationProvider).addProvider(this.bindDelegateCallOperationProvider).addProvider(this.bindStaticCallOperationProvider).addProvider(this.bindBalanceOperationProvider).addProvider(this.bindExtCodeCopyOperationProvider).addProvider(this.bindExtCodeHashOperationProvider).addProvider(this.bindExtCodeSizeOperationProvider).addProvider(this.bindSelfDestructOperationProvider).addProvider(this.provideSStoreOperationProvider).addProvider(this.bindChainIdOperationProvider).addProvider(this.bindCreateOperationProvider).addProvider(this.bindCreate2OperationProvider).addProvider(this.bindEvnoviaSLoadOperationProvider).addProvider(this.bindEvnoviaPrngSeedOperationProvider).build();
            // Memoizing the EVM means the unmemoized operation set from 317 is read once, on the
            // first get(). Later changes to what those providers would return do not reach an EVM
            // already built.
            this.provideV_0_34EVMProvider = DoubleCheck.provider(ContractsV_0_34Module_ProvideV_0_34EVMFactory.create(this.v_0_34SetOfOperationProvider, this.bindEvnoviaGasCalculatorV20Provider));
            this.provideV_0_34ContractCreateProcessorProvider = DoubleCheck.provider(ContractsModule_ProvideV_0_34ContractCreateProcessorFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideV_0_34EVMProvider, this.setOfContractValidationRuleProvider));
            this.provideLog0OperationProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvideLog0OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog1OperationProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvideLog1OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog2OperationProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvideLog2OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog3OperationProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvideLog3OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog4OperationProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvideLog4OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideAddressValidatorProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvideAddressValidatorFactory.create(this.mapOfStringAndPrecompiledContractProvider));
            // Call, call-code, delegate call, static call, balance and self-destruct in v0.38 use
            // this detector. The ext-code operations from 333 onward use the strict one from 332
            // instead.
            this.provideEvnoviaSystemAccountDetectorProvider = DoubleCheck.provider(ContractsModule_ProvideEvnoviaSystemAccountDetectorFactory.create());
            this.bindCallCodeOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindCallCodeOperationFactory.create((Provider<EvmSigsVerifier>) (Provider) this.txnAwareEvmSigsVerifierProvider, this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideEvnoviaSystemAccountDetectorProvider));
            this.bindCallOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindCallOperationFactory.create((Provider<EvmSigsVerifier>) (Provider) this.txnAwareEvmSigsVerifierProvider, this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideEvnoviaSystemAccountDetectorProvider, this.globalDynamicPropertiesProvider));
            this.bindDelegateCallOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindDelegateCallOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideEvnoviaSystemAccountDetectorProvider));
            this.bindStaticCallOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindStaticCallOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideEvnoviaSystemAccountDetectorProvider));
            this.bindBalanceOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindBalanceOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideEvnoviaSystemAccountDetectorProvider));
            // The strict detector is a separate memoized instance from the one at 326. It is only
            // wired into the v0.38 ext-code-copy, ext-code-hash and ext-code-size operations.
            this.provideStrictEvnoviaSystemAccountDetectorProvider = DoubleCheck.provider(ContractsModule_ProvideStrictEvnoviaSystemAccountDetectorFactory.create());
            this.bindExtCodeCopyOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindExtCodeCopyOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideStrictEvnoviaSystemAccountDetectorProvider));
            this.bindExtCodeHashOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindExtCodeHashOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideStrictEvnoviaSystemAccountDetectorProvider));
            this.bindExtCodeSizeOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindExtCodeSizeOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideStrictEvnoviaSystemAccountDetectorProvider));
            this.bindSelfDestructOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindSelfDestructOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideAddressValidatorProvider2, this.provideEvnoviaSystemAccountDetectorProvider, (Provider<EvmSigsVerifier>) (Provider) this.txnAwareEvmSigsVerifierProvider));
            this.provideSStoreOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_ProvideSStoreOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.globalDynamicPropertiesProvider));
            // These are new DoubleCheck wrappers around the same unscoped factories used at 304 to
            // 316. The v0.38 set therefore gets its own chain-id, create, create2, SLOAD and
            // PRNG-seed instances, separate from the v0.34 ones. Reusing the earlier bind fields
            // would make the two versions share objects.
            this.bindChainIdOperationProvider2 = DoubleCheck.provider(this.evnoviaEvmChainIdOperationProvider);
            this.bindCreateOperationProvider2 = DoubleCheck.provider(this.evnoviaEvmCreateOperationProvider);
            this.bindCreate2OperationProvider2 = DoubleCheck.provider(this.evnoviaEvmCreate2OperationProvider);
            this.bindEvnoviaSLoadOperationProvider2 = DoubleCheck.provider(this.evnoviaSLoadOperationProvider);
            this.bindEvnoviaPrngSeedOperationProvider2 = DoubleCheck.provider(this.evnoviaPrngSeedOperatorProvider);
        }
    }
}
