package com.evnovia.node.app.service.mono;
import com.evnovia.node.app.hapi.fees.pricing.AssetsLoader_Factory;
import com.evnovia.node.app.hapi.fees.usage.file.FileOpsUsage;
import com.evnovia.node.app.hapi.fees.usage.schedule.ScheduleOpsUsage_Factory;
import com.evnovia.node.app.hapi.utils.fee.CryptoFeeBuilder;
import com.evnovia.node.app.hapi.utils.fee.FileFeeBuilder;
import com.evnovia.node.app.hapi.utils.fee.SmartContractFeeBuilder;
import com.evnovia.node.app.service.evm.contracts.operations.EvnoviaEvmChainIdOperation;
import com.evnovia.node.app.service.evm.contracts.operations.EvnoviaEvmCreateOperation;
import com.evnovia.node.app.service.evm.store.contracts.precompile.EvmHTSPrecompiledContract_Factory;
import com.evnovia.node.app.service.evm.store.contracts.precompile.EvmInfrastructureFactory_Factory;
import com.evnovia.node.app.service.evm.store.contracts.precompile.codec.EvmEncodingFacade;
import com.evnovia.node.app.service.mono.config.NetworkInfo;
import com.evnovia.node.app.service.mono.context.BasicTransactionContext;
import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.primitives.SignedStateViewFactory_Factory;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideCallLocalEvmTxProcessorFactoryFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideV_0_38ContractCreateProcessorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_BindBalanceOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_BindCallCodeOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_BindCallOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_BindDelegateCallOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_BindExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_BindExtCodeHashOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_BindExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_BindSelfDestructOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_BindStaticCallOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideAddressValidatorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_ProvideV_0_38EVMFactory;
import com.evnovia.node.app.service.mono.contracts.execution.LivePricesSource;
import com.evnovia.node.app.service.mono.contracts.execution.StaticBlockMetaProvider_Factory;
import com.evnovia.node.app.service.mono.contracts.sources.EvmSigsVerifier;
import com.evnovia.node.app.service.mono.contracts.sources.TxnAwareEvmSigsVerifier;
import com.evnovia.node.app.service.mono.fees.BasicHbarCentExchange;
import com.evnovia.node.app.service.mono.fees.CustomFeePayerExemptions;
import com.evnovia.node.app.service.mono.fees.FeeCalculator;
import com.evnovia.node.app.service.mono.fees.FeesModule_ProvideFreezeEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.FeesModule_ProvideSystemDeleteEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.FeesModule_ProvideSystemUndeleteEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.FeesModule_ProvideUncheckedSubmitEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.HbarCentExchange;
import com.evnovia.node.app.service.mono.fees.StandardCustomPayerExemptions_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.AutoRenewCalcs;
import com.evnovia.node.app.service.mono.fees.calculation.BasicFcfsUsagePrices;
import com.evnovia.node.app.service.mono.fees.calculation.QueryResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.UsageBasedFeeCalculator_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.UsagePricesProvider;
import com.evnovia.node.app.service.mono.fees.calculation.consensus.ConsensusFeesModule_ProvideConsensusQueryEstimatorsFactory;
import com.evnovia.node.app.service.mono.fees.calculation.consensus.ConsensusFeesModule_ProvideTopicCreateEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.consensus.ConsensusFeesModule_ProvideTopicDeleteEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.consensus.ConsensusFeesModule_ProvideTopicUpdateEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.consensus.queries.GetTopicInfoResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.consensus.txns.CreateTopicResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.consensus.txns.DeleteTopicResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.consensus.txns.UpdateTopicResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.ContractFeesModule_ProvideContractCallEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.ContractFeesModule_ProvideContractCreateEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.ContractFeesModule_ProvideContractDeleteEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.ContractFeesModule_ProvideContractQueryEstimatorsFactory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.ContractFeesModule_ProvideContractUpdateEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.queries.ContractCallLocalResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.queries.GetBytecodeResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.contract.queries.GetContractInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.contract.txns.ContractCallResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.txns.ContractCreateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.txns.ContractDeleteResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.txns.ContractUpdateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.CryptoFeesModule_ProvideCryptoDeleteEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.txns.CryptoDeleteResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.ethereum.EthereumFeesModule_ProvideEthereumTransactionResourceUsageFactory;
import com.evnovia.node.app.service.mono.fees.calculation.ethereum.txns.EthereumTransactionResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.FileFeesModule_ProvideFileCreateEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.file.FileFeesModule_ProvideFileDeleteEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.file.FileFeesModule_ProvideFileUpdateEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.file.txns.FileCreateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.txns.FileDeleteResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.txns.FileUpdateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.txns.SystemDeleteFileResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.txns.SystemUndeleteFileResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.schedule.ScheduleFeesModule_ProvideScheduleCreateEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.schedule.ScheduleFeesModule_ProvideScheduleDeleteEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.schedule.ScheduleFeesModule_ProvideScheduleSignEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.schedule.ScheduleFeesModule_ProvideScheuleQueryEstimatorsFactory;
import com.evnovia.node.app.service.mono.fees.calculation.schedule.queries.GetScheduleInfoResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.schedule.txns.ScheduleCreateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.schedule.txns.ScheduleDeleteResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.schedule.txns.ScheduleSignResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.system.txns.FreezeResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.system.txns.UncheckedSubmitResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.TokenFeesModule_ProvideEstimatorFactoryFactory;
import com.evnovia.node.app.service.mono.fees.calculation.token.TokenFeesModule_ProvideTokenAssociateFactory;
import com.evnovia.node.app.service.mono.fees.calculation.token.TokenFeesModule_ProvideTokenCreateEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.token.TokenFeesModule_ProvideTokenDeleteFactory;
import com.evnovia.node.app.service.mono.fees.calculation.token.TokenFeesModule_ProvideTokenDissociateFactory;
import com.evnovia.node.app.service.mono.fees.calculation.token.TokenFeesModule_ProvideTokenGrantKycEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.token.TokenFeesModule_ProvideTokenRevokeKycEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.token.TokenFeesModule_ProvideTokenUpdateEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenAssociateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenCreateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenDeleteResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenDissociateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenGrantKycResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenRevokeKycResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenUpdateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.utils.PricedUsageCalculator;
import com.evnovia.node.app.service.mono.fees.charging.FeeDistribution;
import com.evnovia.node.app.service.mono.fees.congestion.FeeMultiplierSource;
import com.evnovia.node.app.service.mono.fees.congestion.TxnRateFeeMultiplierSource;
import com.evnovia.node.app.service.mono.grpc.GrpcModule_ProvideRoyaltyFeeAssessorFactory;
import com.evnovia.node.app.service.mono.grpc.marshalling.FeeAssessor_Factory;
import com.evnovia.node.app.service.mono.grpc.marshalling.FixedFeeAssessor_Factory;
import com.evnovia.node.app.service.mono.grpc.marshalling.FractionalFeeAssessor_Factory;
import com.evnovia.node.app.service.mono.grpc.marshalling.HbarFeeAssessor_Factory;
import com.evnovia.node.app.service.mono.grpc.marshalling.HtsFeeAssessor_Factory;
import com.evnovia.node.app.service.mono.ledger.PureTransferSemanticChecks_Factory;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.ids.EntityIdSource;
import com.evnovia.node.app.service.mono.records.RecordsHistorian;
import com.evnovia.node.app.service.mono.records.TxnAwareRecordsHistorian;
import com.evnovia.node.app.service.mono.state.EntityCreator;
import com.evnovia.node.app.service.mono.state.StateModule;
import com.evnovia.node.app.service.mono.state.expiry.ExpiringCreations;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.contracts.CodeCache;
import com.evnovia.node.app.service.mono.store.contracts.precompile.ExchangeRatePrecompiledContract_Factory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.HTSPrecompiledContract_Factory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.InfrastructureFactory_Factory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.PrngSystemPrecompiledContract_Factory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.SyntheticTxnFactory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.codec.EncodingFacade;
import com.evnovia.node.app.service.mono.store.contracts.precompile.utils.PrecompilePricingUtils_Factory;
import com.evnovia.node.app.service.mono.store.schedule.EvnoviaScheduleStore;
import com.evnovia.node.app.service.mono.store.schedule.ScheduleStore;
import com.evnovia.node.app.service.mono.txns.crypto.AutoCreationLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideDissociationFactoryFactory;
import com.evnovia.node.app.service.mono.txns.util.PrngLogic;
import com.evnovia.node.app.service.mono.txns.validation.ContextOptionValidator;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;
import com.evnovia.node.app.service.mono.utils.accessors.AccessorFactory_Factory;
import com.evretor.api.proto.java.EvnoviaFunctionality;
import com.swirlds.common.crypto.Cryptography;
import com.swirlds.common.crypto.Hash;
import com.swirlds.common.system.InitTrigger;
import com.swirlds.common.system.NodeId;
import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.SetFactory;
import java.time.Instant;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Supplier;

import javax.inject.Provider;
import org.hyperledger.besu.datatypes.Address;
import org.hyperledger.besu.evm.contractvalidation.ContractValidationRule;
import org.hyperledger.besu.evm.frame.MessageFrame;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;
import org.hyperledger.besu.evm.precompile.PrecompiledContract;
import org.hyperledger.besu.evm.processor.ContractCreationProcessor;
import org.hyperledger.besu.evm.processor.MessageCallProcessor;

/**
 * Holds the dependency wiring for the services application. Every binding is exposed as a
 * javax.inject Provider, and objects are built only when a provider's get() is first called.
 */
@DaggerGenerated
public final class DaggerServicesApp {

    /**
     * The component implementation keeps one provider field per binding. Those wrapped in
     * DoubleCheck hand out a single, lazily built instance. The rest build a new value on every
     * get().
     */
    private static final class ServicesAppImpl implements ServicesApp {
        private Provider<Platform> platformProvider;
        private Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider;
        private Provider<FeeDistribution> feeDistributionProvider;
        private Provider<BasicHbarCentExchange> basicHbarCentExchangeProvider;
        private Provider<ExpiringCreations> expiringCreationsProvider;
        private Provider<EntityIdSource> provideWorkingEntityIdSourceProvider;
        private Provider<BasicTransactionContext> basicTransactionContextProvider;
        private Provider<ContextOptionValidator> contextOptionValidatorProvider;
        private Provider<AccountStore> accountStoreProvider;
        private Provider<UsageLimits> usageLimitsProvider;
        private Provider<EvnoviaScheduleStore> evnoviaScheduleStoreProvider;
        private Provider<AliasManager> aliasManagerProvider;
        private Provider<TxnAwareRecordsHistorian> txnAwareRecordsHistorianProvider;
        private Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider;
        private Provider<SigImpactHistorian> sigImpactHistorianProvider;
        private Provider<NetworkInfo> networkInfoProvider;
        private Provider<AutoCreationLogic> autoCreationLogicProvider;
        private Provider<NodeLocalProperties> nodeLocalPropertiesProvider;
        private Provider<CodeCache> codeCacheProvider;
        private Provider<Supplier<Instant>> provideConsensusTimeProvider;
        private Provider<BasicFcfsUsagePrices> basicFcfsUsagePricesProvider;
        private Provider<TxnRateFeeMultiplierSource> txnRateFeeMultiplierSourceProvider;
        private Provider<LivePricesSource> livePricesSourceProvider;
        /**
         * This single gas calculator is passed to every EVM version, precompile and operation
         * wired in this class, so a change to it affects all of them at once.
         */
        private Provider<GasCalculator> bindEvnoviaGasCalculatorV20Provider;
        private Provider<TxnAwareEvmSigsVerifier> txnAwareEvmSigsVerifierProvider;
        private Provider<EncodingFacade> encodingFacadeProvider;
        private Provider<EvmEncodingFacade> evmEncodingFacadeProvider;
        private Provider<AutoRenewCalcs> autoRenewCalcsProvider;
        private Provider<FileOpsUsage> fileOpsUsageProvider;
        private Provider<StateView> provideCurrentViewProvider;
        private Provider<PricedUsageCalculator> pricedUsageCalculatorProvider;
        private Provider<CryptoFeeBuilder> cryptoFeeBuilderProvider;
        /**
         * This is one of the seven query-estimator collections merged into the single estimator
         * set passed to the fee calculator.
         */
        private Provider<Set<QueryResourceUsageEstimator>> provideMetaQueryEstimatorsProvider;
        private Provider<FileFeeBuilder> fileFeeBuilderProvider;
        private Provider<Set<QueryResourceUsageEstimator>> provideFileQueryEstimatorsProvider;
        private Provider<Set<QueryResourceUsageEstimator>> provideTokenQueryEstimatorsProvider;
        private Provider<Set<QueryResourceUsageEstimator>> provideCryptoQueryEstimatorsProvider;
        private Provider<SmartContractFeeBuilder> smartContractFeeBuilderProvider;
        private Provider<GetBytecodeResourceUsage> getBytecodeResourceUsageProvider;
        private Provider<GetContractInfoResourceUsage> getContractInfoResourceUsageProvider;
        /**
         * Values are kept as providers, so a version's message call processor is built only when
         * its entry is requested, not when the map is built.
         */
        private Provider<Map<String, Provider<MessageCallProcessor>>> mapOfStringAndProviderOfMessageCallProcessorProvider;
        private Provider<Set<ContractValidationRule>> setOfContractValidationRuleProvider;
        private Provider<ContractCreationProcessor> provideV_0_30ContractCreateProcessorProvider;
        /**
         * The precompile map is filled later through DelegateFactory.setDelegate, which casts this
         * field to DelegateFactory. Assigning any other provider kind here would make that call
         * fail.
         */
        private Provider<Map<String, PrecompiledContract>> mapOfStringAndPrecompiledContractProvider;
        /**
         * Like the precompile map, this provider is filled later by setDelegate. Anything that
         * captured it earlier reaches the real validator only through this placeholder.
         */
        private Provider<BiPredicate<Address, MessageFrame>> provideAddressValidatorProvider2;
        private Provider<EvnoviaEvmChainIdOperation> evnoviaEvmChainIdOperationProvider;
        private Provider<EvnoviaEvmCreateOperation> evnoviaEvmCreateOperationProvider;
        private Provider<PrngLogic> prngLogicProvider;
        private Provider<ContractCreationProcessor> provideV_0_34ContractCreateProcessorProvider;
        /**
         * The "3" variants of the log operations go into the v0.38 operation set. The call,
         * balance, ext-code and self-destruct entries in that set are taken from the "2" fields
         * declared below.
         */
        private Provider<Operation> provideLog0OperationProvider3;
        private Provider<Operation> provideLog1OperationProvider3;
        private Provider<Operation> provideLog2OperationProvider3;
        private Provider<Operation> provideLog3OperationProvider3;
        private Provider<Operation> provideLog4OperationProvider3;
        private Provider<Operation> bindCallCodeOperationProvider2;
        private Provider<Operation> bindCallOperationProvider2;
        private Provider<Operation> bindDelegateCallOperationProvider2;
        private Provider<Operation> bindStaticCallOperationProvider2;
        private Provider<Operation> bindBalanceOperationProvider2;
        private Provider<Operation> bindExtCodeCopyOperationProvider2;
        private Provider<Operation> bindExtCodeHashOperationProvider2;
        private Provider<Operation> bindExtCodeSizeOperationProvider2;
        private Provider<Operation> bindSelfDestructOperationProvider2;

        /**
         * This step continues wiring providers. It assigns fields and calls no get(), so no
         * service object is created here. Each factory captures the current value of the fields
         * passed to it, so every provider read here must already be assigned, except the
         * DelegateFactory placeholders that are filled further down. The parameters are not read
         * in this body.
         */
        private void initialize3(final Cryptography cryptoParam, final Hash initialHashParam,
                final Platform platformParam, final StateModule.ConsoleCreator consoleCreatorParam, final NodeId selfIdParam,
                final String staticAccountMemoParam, final InitTrigger initTriggerParam,
                final PropertySource bootstrapPropsParam) {
            // The two sizes declare 20 single-element contributions and no collection
            // contributions, which matches the addProvider calls below. If a contribution is added
            // or removed, the count should change with it. The set is read when the v0.38 EVM is
            // built.
            this.v_0_38SetOfOperationProvider = (Provider) SetFactory.builder(20, 0)
                    .addProvider(provideLog0OperationProvider3)
                    .addProvider(provideLog1OperationProvider3)
                    .addProvider(provideLog2OperationProvider3)
                    .addProvider(provideLog3OperationProvider3)
                    .addProvider(provideLog4OperationProvider3)
                    .addProvider(bindCallCodeOperationProvider2)
                    .addProvider(bindCallOperationProvider2)
                    .addProvider(bindDelegateCallOperationProvider2)
                    .addProvider(bindStaticCallOperationProvider2)
                    .addProvider(bindBalanceOperationProvider2)
                    .addProvider(bindExtCodeCopyOperationProvider2)
                    .addProvider(bindExtCodeHashOperationProvider2)
                    .addProvider(bindExtCodeSizeOperationProvider2)
                    .addProvider(bindSelfDestructOperationProvider2)
                    .addProvider(provideSStoreOperationProvider2)
                    .addProvider(bindChainIdOperationProvider2)
                    .addProvider(bindCreateOperationProvider2)
                    .addProvider(bindCreate2OperationProvider2)
                    .addProvider(bindEvnoviaSLoadOperationProvider2)
                    .addProvider(bindEvnoviaPrngSeedOperationProvider2)
                    .build();
            // The EVM is memoized, so the operation set is read exactly once, on the first
            // request. Every later user shares that EVM and the operations it was built with.
            this.provideV_0_38EVMProvider = DoubleCheck.provider(ContractsV_0_38Module_ProvideV_0_38EVMFactory.create(v_0_38SetOfOperationProvider, bindEvnoviaGasCalculatorV20Provider));
            // The v0.38 creation processor uses the same gas calculator and contract validation
            // rules as the other versions, plus the v0.38 EVM built just above.
            this.provideV_0_38ContractCreateProcessorProvider = DoubleCheck.provider(ContractsModule_ProvideV_0_38ContractCreateProcessorFactory.create(bindEvnoviaGasCalculatorV20Provider, provideV_0_38EVMProvider, setOfContractValidationRuleProvider));
            // This map is keyed by version label, with exact strings. Its values stay as
            // providers, so an unused version's creation processor and its EVM are never built.
            this.mapOfStringAndProviderOfContractCreationProcessorProvider = (Provider) MapProviderFactory.builder(3)
                    .put("v0.30", provideV_0_30ContractCreateProcessorProvider)
                    .put("v0.34", provideV_0_34ContractCreateProcessorProvider)
                    .put("v0.38", provideV_0_38ContractCreateProcessorProvider)
                    .build();
            // The call-local processor factory receives both version maps. A version label with an
            // entry in only one of them has no counterpart in the other.
            this.provideCallLocalEvmTxProcessorFactoryProvider = DoubleCheck.provider(ContractsModule_ProvideCallLocalEvmTxProcessorFactoryFactory.create(codeCacheProvider, livePricesSourceProvider, globalDynamicPropertiesProvider, bindEvnoviaGasCalculatorV20Provider, mapOfStringAndProviderOfMessageCallProcessorProvider, mapOfStringAndProviderOfContractCreationProcessorProvider, aliasManagerProvider));
            // The double cast through the raw Provider type lets the schedule store provider be
            // passed where a ScheduleStore provider is expected. The cast is unchecked, so it
            // relies on EvnoviaScheduleStore being a ScheduleStore.
            this.signedStateViewFactoryProvider = DoubleCheck.provider(SignedStateViewFactory_Factory.create(platformProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, networkInfoProvider));
            // The block metadata provider is memoized and depends only on the signed-state view
            // factory, so it does not see the working state.
            this.staticBlockMetaProvider = DoubleCheck.provider(StaticBlockMetaProvider_Factory.create(signedStateViewFactoryProvider));
            // Contract call-local pricing needs the full call-local EVM stack as well as fee
            // inputs. Building this estimator therefore builds that processor factory on first
            // use.
            this.contractCallLocalResourceUsageProvider = DoubleCheck.provider(ContractCallLocalResourceUsage_Factory.create(smartContractFeeBuilderProvider, globalDynamicPropertiesProvider, nodeLocalPropertiesProvider, accountStoreProvider, provideCallLocalEvmTxProcessorFactoryProvider, provideWorkingEntityIdSourceProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, aliasManagerProvider, staticBlockMetaProvider));
            // This binding is unscoped: each get() calls the module method again. The three
            // resource usages it wraps are memoized, so the instances inside are shared.
            this.provideContractQueryEstimatorsProvider = ContractFeesModule_ProvideContractQueryEstimatorsFactory.create(getBytecodeResourceUsageProvider, getContractInfoResourceUsageProvider, contractCallLocalResourceUsageProvider);
            // The raw cast hides the factory's type parameter. The single ScheduleOpsUsage is
            // shared by the schedule query, create, delete and sign estimators below.
            this.scheduleOpsUsageProvider = DoubleCheck.provider((Provider) ScheduleOpsUsage_Factory.create());
            this.getScheduleInfoResourceUsageProvider = DoubleCheck.provider(GetScheduleInfoResourceUsage_Factory.create(scheduleOpsUsageProvider));
            this.provideScheuleQueryEstimatorsProvider = ScheduleFeesModule_ProvideScheuleQueryEstimatorsFactory.create(getScheduleInfoResourceUsageProvider);
            this.getTopicInfoResourceUsageProvider = DoubleCheck.provider(GetTopicInfoResourceUsage_Factory.create());
            this.provideConsensusQueryEstimatorsProvider = ConsensusFeesModule_ProvideConsensusQueryEstimatorsFactory.create(getTopicInfoResourceUsageProvider);
            // The sizes declare no single-element contributions and seven collection
            // contributions, matching the calls below. The result is the union of those seven
            // sets. Equal elements from different collections collapse into one, because the
            // result is a Set.
            this.setOfQueryResourceUsageEstimatorProvider = (Provider) SetFactory.builder(0, 7)
                    .addCollectionProvider(provideMetaQueryEstimatorsProvider)
                    .addCollectionProvider(provideFileQueryEstimatorsProvider)
                    .addCollectionProvider(provideTokenQueryEstimatorsProvider)
                    .addCollectionProvider(provideCryptoQueryEstimatorsProvider)
                    .addCollectionProvider(provideContractQueryEstimatorsProvider)
                    .addCollectionProvider(provideScheuleQueryEstimatorsProvider)
                    .addCollectionProvider(provideConsensusQueryEstimatorsProvider)
                    .build();
            // Each transaction estimator follows the same pattern. The resource usage is memoized,
            // and an unscoped module provider wraps it into the value that goes into the
            // functionality map.
            this.freezeResourceUsageProvider = DoubleCheck.provider(FreezeResourceUsage_Factory.create());
            this.provideFreezeEstimatorProvider = FeesModule_ProvideFreezeEstimatorFactory.create(freezeResourceUsageProvider);
            this.uncheckedSubmitResourceUsageProvider = DoubleCheck.provider(UncheckedSubmitResourceUsage_Factory.create());
            this.provideUncheckedSubmitEstimatorProvider = FeesModule_ProvideUncheckedSubmitEstimatorFactory.create(uncheckedSubmitResourceUsageProvider);
            // System delete and undelete use FileFeeBuilder-based usages. File create and update
            // use FileOpsUsage instead.
            this.systemDeleteFileResourceUsageProvider = DoubleCheck.provider(SystemDeleteFileResourceUsage_Factory.create(fileFeeBuilderProvider));
            this.provideSystemDeleteEstimatorProvider = FeesModule_ProvideSystemDeleteEstimatorFactory.create(systemDeleteFileResourceUsageProvider);
            this.systemUndeleteFileResourceUsageProvider = DoubleCheck.provider(SystemUndeleteFileResourceUsage_Factory.create(fileFeeBuilderProvider));
            this.provideSystemUndeleteEstimatorProvider = FeesModule_ProvideSystemUndeleteEstimatorFactory.create(systemUndeleteFileResourceUsageProvider);
            this.fileCreateResourceUsageProvider = DoubleCheck.provider(FileCreateResourceUsage_Factory.create(fileOpsUsageProvider));
            this.provideFileCreateEstimatorProvider = FileFeesModule_ProvideFileCreateEstimatorFactory.create(fileCreateResourceUsageProvider);
            this.fileDeleteResourceUsageProvider = DoubleCheck.provider(FileDeleteResourceUsage_Factory.create(fileFeeBuilderProvider));
            this.provideFileDeleteEstimatorProvider = FileFeesModule_ProvideFileDeleteEstimatorFactory.create(fileDeleteResourceUsageProvider);
            this.fileUpdateResourceUsageProvider = DoubleCheck.provider(FileUpdateResourceUsage_Factory.create(fileOpsUsageProvider));
            this.provideFileUpdateEstimatorProvider = FileFeesModule_ProvideFileUpdateEstimatorFactory.create(fileUpdateResourceUsageProvider);
            // A fresh estimator-factory provider is created for each token resource usage. That
            // provider is not memoized, so the token usages do not share one instance through it.
            this.tokenCreateResourceUsageProvider = DoubleCheck.provider(TokenCreateResourceUsage_Factory.create(TokenFeesModule_ProvideEstimatorFactoryFactory.create()));
            this.provideTokenCreateEstimatorProvider = TokenFeesModule_ProvideTokenCreateEstimatorFactory.create(tokenCreateResourceUsageProvider);
            this.tokenUpdateResourceUsageProvider = DoubleCheck.provider(TokenUpdateResourceUsage_Factory.create(TokenFeesModule_ProvideEstimatorFactoryFactory.create()));
            this.provideTokenUpdateEstimatorProvider = TokenFeesModule_ProvideTokenUpdateEstimatorFactory.create(tokenUpdateResourceUsageProvider);
            this.tokenGrantKycResourceUsageProvider = DoubleCheck.provider(TokenGrantKycResourceUsage_Factory.create(TokenFeesModule_ProvideEstimatorFactoryFactory.create()));
            this.provideTokenGrantKycEstimatorProvider = TokenFeesModule_ProvideTokenGrantKycEstimatorFactory.create(tokenGrantKycResourceUsageProvider);
            this.tokenRevokeKycResourceUsageProvider = DoubleCheck.provider(TokenRevokeKycResourceUsage_Factory.create(TokenFeesModule_ProvideEstimatorFactoryFactory.create()));
            this.provideTokenRevokeKycEstimatorProvider = TokenFeesModule_ProvideTokenRevokeKycEstimatorFactory.create(tokenRevokeKycResourceUsageProvider);
            this.tokenDeleteResourceUsageProvider = DoubleCheck.provider(TokenDeleteResourceUsage_Factory.create(TokenFeesModule_ProvideEstimatorFactoryFactory.create()));
            this.provideTokenDeleteProvider = TokenFeesModule_ProvideTokenDeleteFactory.create(tokenDeleteResourceUsageProvider);
            this.tokenAssociateResourceUsageProvider = DoubleCheck.provider(TokenAssociateResourceUsage_Factory.create(TokenFeesModule_ProvideEstimatorFactoryFactory.create()));
            this.provideTokenAssociateProvider = TokenFeesModule_ProvideTokenAssociateFactory.create(tokenAssociateResourceUsageProvider);
            this.tokenDissociateResourceUsageProvider = DoubleCheck.provider(TokenDissociateResourceUsage_Factory.create(TokenFeesModule_ProvideEstimatorFactoryFactory.create()));
            this.provideTokenDissociateProvider = TokenFeesModule_ProvideTokenDissociateFactory.create(tokenDissociateResourceUsageProvider);
            // Crypto delete is the only crypto transaction given an estimator in this step.
            this.cryptoDeleteResourceUsageProvider = DoubleCheck.provider(CryptoDeleteResourceUsage_Factory.create(cryptoFeeBuilderProvider));
            this.provideCryptoDeleteEstimatorProvider = CryptoFeesModule_ProvideCryptoDeleteEstimatorFactory.create(cryptoDeleteResourceUsageProvider);
            this.contractCreateResourceUsageProvider = DoubleCheck.provider(ContractCreateResourceUsage_Factory.create(smartContractFeeBuilderProvider));
            this.provideContractCreateEstimatorProvider = ContractFeesModule_ProvideContractCreateEstimatorFactory.create(contractCreateResourceUsageProvider);
            this.contractDeleteResourceUsageProvider = DoubleCheck.provider(ContractDeleteResourceUsage_Factory.create(smartContractFeeBuilderProvider));
            this.provideContractDeleteEstimatorProvider = ContractFeesModule_ProvideContractDeleteEstimatorFactory.create(contractDeleteResourceUsageProvider);
            this.contractUpdateResourceUsageProvider = DoubleCheck.provider(ContractUpdateResourceUsage_Factory.create(smartContractFeeBuilderProvider));
            this.provideContractUpdateEstimatorProvider = ContractFeesModule_ProvideContractUpdateEstimatorFactory.create(contractUpdateResourceUsageProvider);
            this.contractCallResourceUsageProvider = DoubleCheck.provider(ContractCallResourceUsage_Factory.create(smartContractFeeBuilderProvider));
            this.provideContractCallEstimatorProvider = ContractFeesModule_ProvideContractCallEstimatorFactory.create(contractCallResourceUsageProvider);
            this.ethereumTransactionResourceUsageProvider = DoubleCheck.provider(EthereumTransactionResourceUsage_Factory.create(smartContractFeeBuilderProvider));
            this.provideEthereumTransactionResourceUsageProvider = EthereumFeesModule_ProvideEthereumTransactionResourceUsageFactory.create(ethereumTransactionResourceUsageProvider);
            // Schedule create, delete and sign all read the dynamic properties as well as the
            // shared ScheduleOpsUsage.
            this.scheduleCreateResourceUsageProvider = DoubleCheck.provider(ScheduleCreateResourceUsage_Factory.create(scheduleOpsUsageProvider, globalDynamicPropertiesProvider));
            this.provideScheduleCreateEstimatorProvider = ScheduleFeesModule_ProvideScheduleCreateEstimatorFactory.create(scheduleCreateResourceUsageProvider);
            this.scheduleDeleteResourceUsageProvider = DoubleCheck.provider(ScheduleDeleteResourceUsage_Factory.create(scheduleOpsUsageProvider, globalDynamicPropertiesProvider));
            this.provideScheduleDeleteEstimatorProvider = ScheduleFeesModule_ProvideScheduleDeleteEstimatorFactory.create(scheduleDeleteResourceUsageProvider);
            this.scheduleSignResourceUsageProvider = DoubleCheck.provider(ScheduleSignResourceUsage_Factory.create(scheduleOpsUsageProvider, globalDynamicPropertiesProvider));
            this.provideScheduleSignEstimatorProvider = ScheduleFeesModule_ProvideScheduleSignEstimatorFactory.create(scheduleSignResourceUsageProvider);
            // The topic create, update and delete usages take no dependencies.
            this.createTopicResourceUsageProvider = DoubleCheck.provider(CreateTopicResourceUsage_Factory.create());
            this.provideTopicCreateEstimatorProvider = ConsensusFeesModule_ProvideTopicCreateEstimatorFactory.create(createTopicResourceUsageProvider);
            this.updateTopicResourceUsageProvider = DoubleCheck.provider(UpdateTopicResourceUsage_Factory.create());
            this.provideTopicUpdateEstimatorProvider = ConsensusFeesModule_ProvideTopicUpdateEstimatorFactory.create(updateTopicResourceUsageProvider);
            this.deleteTopicResourceUsageProvider = DoubleCheck.provider(DeleteTopicResourceUsage_Factory.create());
            this.provideTopicDeleteEstimatorProvider = ConsensusFeesModule_ProvideTopicDeleteEstimatorFactory.create(deleteTopicResourceUsageProvider);
            // This map has 26 entries, keyed by functionality. A transaction type not listed here
            // has no entry in the map handed to the fee calculator. Each key must appear only
            // once.
            this.mapOfEvnoviaFunctionalityAndListOfTxnResourceUsageEstimatorProvider = (Provider) MapFactory.builder(26).put(EvnoviaFunctionality.Freeze, provideFreezeEstimatorProvider).put(EvnoviaFunctionality.UncheckedSubmit, provideUncheckedSubmitEstimatorProvider).put(EvnoviaFunctionality.SystemDelete, provideSystemDeleteEstimatorProvider).put(EvnoviaFunctionality.SystemUndelete, provideSystemUndeleteEstimatorProvider).put(EvnoviaFunctionality.FileCreate, provideFileCreateEstimatorProvider).put(EvnoviaFunctionality.FileDelete, provideFileDeleteEstimatorProvider).put(EvnoviaFunctionality.FileUpdate, provideFileUpdateEstimatorProvider).put(EvnoviaFunctionality.TokenCreate, provideTokenCreateEstimatorProvider).put(EvnoviaFunctionality.TokenUpdate, provideTokenUpdateEstimatorProvider).put(EvnoviaFunctionality.TokenGrantKycToAccount, provideTokenGrantKycEstimatorProvider).put(EvnoviaFunctionality.TokenRevokeKycFromAccount, provideTokenRevokeKycEstimatorProvider).put(EvnoviaFunctionality.TokenDelete, provideTokenDeleteProvider).put(EvnoviaFunctionality.TokenAssociateToAccount, provideTokenAssociateProvider).put(EvnoviaFunctionality.TokenDissociateFromAccount, provideTokenDissociateProvider).put(EvnoviaFunctionality.CryptoDelete, provideCryptoDeleteEstimatorProvider).put(EvnoviaFunctionality.ContractCreate, provideContractCreateEstimatorProvider).put(EvnoviaFunctionality.ContractDelete, provideContractDeleteEstimatorProvider).put(EvnoviaFunctionality.ContractUpdate, provideContractUpdateEstimatorProvider).put(EvnoviaFunctionality.ContractCall, provideContractCallEstimatorProvider).put(EvnoviaFunctionality.EthereumTransaction, provideEthereumTransactionResourceUsageProvider).put(EvnoviaFunctionality.ScheduleCreate, provideScheduleCreateEstimatorProvider).put(EvnoviaFunctionality.ScheduleDelete, provideScheduleDeleteEstimatorProvider).put(EvnoviaFunctionality.ScheduleSign, provideScheduleSignEstimatorProvider).put(EvnoviaFunctionality.ConsensusCreateTopic, provideTopicCreateEstimatorProvider).put(EvnoviaFunctionality.ConsensusUpdateTopic, provideTopicUpdateEstimatorProvider).put(EvnoviaFunctionality.ConsensusDeleteTopic, provideTopicDeleteEstimatorProvider).build();
            // The usage-based fee calculator is memoized. Both the query estimator set and the
            // transaction estimator map are therefore read once, when it is first built. Its four
            // casts turn implementation providers into the interface types the factory expects.
            this.usageBasedFeeCalculatorProvider = DoubleCheck.provider(UsageBasedFeeCalculator_Factory.create(autoRenewCalcsProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, autoCreationLogicProvider, (Provider<UsagePricesProvider>) (Provider) basicFcfsUsagePricesProvider, (Provider<FeeMultiplierSource>) (Provider) txnRateFeeMultiplierSourceProvider, pricedUsageCalculatorProvider, setOfQueryResourceUsageEstimatorProvider, mapOfEvnoviaFunctionalityAndListOfTxnResourceUsageEstimatorProvider));
            // The accessor factory is unscoped, so each consumer's get() builds a new one from the
            // shared dynamic properties.
            this.accessorFactoryProvider = AccessorFactory_Factory.create(globalDynamicPropertiesProvider);
            // Pricing utils are unscoped, but the fee calculator, exchange and price providers
            // passed in are memoized, so each new instance reads the same shared state.
            this.precompilePricingUtilsProvider = PrecompilePricingUtils_Factory.create((Provider) AssetsLoader_Factory.create(), (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, (Provider<FeeCalculator>) (Provider) usageBasedFeeCalculatorProvider, (Provider<UsagePricesProvider>) (Provider) basicFcfsUsagePricesProvider, provideCurrentViewProvider, accessorFactoryProvider);
            // The dissociation factory is created once and passed to the precompile infrastructure
            // factory below.
            this.provideDissociationFactoryProvider = DoubleCheck.provider(TokenLogicModule_ProvideDissociationFactoryFactory.create());
            this.htsFeeAssessorProvider = DoubleCheck.provider(HtsFeeAssessor_Factory.create());
            this.hbarFeeAssessorProvider = DoubleCheck.provider(HbarFeeAssessor_Factory.create());
            this.standardCustomPayerExemptionsProvider = DoubleCheck.provider(StandardCustomPayerExemptions_Factory.create());
            // One fixed-fee assessor and one payer-exemption instance are shared by the royalty,
            // fractional and top-level fee assessors. Because of that, the three assessors apply
            // the same exemption rules.
            this.fixedFeeAssessorProvider = DoubleCheck.provider(FixedFeeAssessor_Factory.create(htsFeeAssessorProvider, hbarFeeAssessorProvider, (Provider<CustomFeePayerExemptions>) (Provider) standardCustomPayerExemptionsProvider));
            this.provideRoyaltyFeeAssessorProvider = DoubleCheck.provider(GrpcModule_ProvideRoyaltyFeeAssessorFactory.create(fixedFeeAssessorProvider, (Provider<CustomFeePayerExemptions>) (Provider) standardCustomPayerExemptionsProvider));
            this.fractionalFeeAssessorProvider = DoubleCheck.provider(FractionalFeeAssessor_Factory.create(fixedFeeAssessorProvider, (Provider<CustomFeePayerExemptions>) (Provider) standardCustomPayerExemptionsProvider));
            // The top-level assessor takes the fixed, royalty and fractional assessors in that
            // argument order. Swapping two of them would only compile if their types matched.
            this.feeAssessorProvider = DoubleCheck.provider(FeeAssessor_Factory.create(fixedFeeAssessorProvider, provideRoyaltyFeeAssessorProvider, fractionalFeeAssessorProvider));
            this.pureTransferSemanticChecksProvider = DoubleCheck.provider(PureTransferSemanticChecks_Factory.create());
            // The precompile infrastructure factory gathers the transaction context, records,
            // fees, validators and entity creation that HTS precompile calls use. Because it is
            // memoized, all callers share these dependencies.
            this.infrastructureFactoryProvider = DoubleCheck.provider(InfrastructureFactory_Factory.create(usageLimitsProvider, provideWorkingEntityIdSourceProvider, evmEncodingFacadeProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, sigImpactHistorianProvider, provideDissociationFactoryProvider, globalDynamicPropertiesProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, aliasManagerProvider, feeDistributionProvider, feeAssessorProvider, pureTransferSemanticChecksProvider, (Provider<FeeCalculator>) (Provider) usageBasedFeeCalculatorProvider, syntheticTxnFactoryProvider, provideCurrentViewProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider));
            // The EVM-side infrastructure and the EVM HTS precompile are unscoped, so every get()
            // builds a new instance over the shared encoding facade.
            this.evmInfrastructureFactoryProvider = (Provider) EvmInfrastructureFactory_Factory.create(evmEncodingFacadeProvider);
            this.evmHTSPrecompiledContractProvider = (Provider) EvmHTSPrecompiledContract_Factory.create(evmInfrastructureFactoryProvider);
            // The HTS precompile is memoized and receives both the mono and EVM encoding facades
            // and infrastructure factories.
            this.hTSPrecompiledContractProvider = DoubleCheck.provider(HTSPrecompiledContract_Factory.create(globalDynamicPropertiesProvider, bindEvnoviaGasCalculatorV20Provider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, txnAwareEvmSigsVerifierProvider, encodingFacadeProvider, evmEncodingFacadeProvider, syntheticTxnFactoryProvider, expiringCreationsProvider, (Provider<FeeCalculator>) (Provider) usageBasedFeeCalculatorProvider, provideCurrentViewProvider, precompilePricingUtilsProvider, infrastructureFactoryProvider, evmHTSPrecompiledContractProvider));
            // The exchange-rate precompile reads consensus time through a supplier, so it sees the
            // time current at each call rather than the time at wiring.
            this.exchangeRatePrecompiledContractProvider = DoubleCheck.provider(ExchangeRatePrecompiledContract_Factory.create(bindEvnoviaGasCalculatorV20Provider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, globalDynamicPropertiesProvider, provideConsensusTimeProvider));
            // The PRNG precompile uses the same pricing utils and live prices as the HTS
            // precompile for its gas charge.
            this.prngSystemPrecompiledContractProvider = DoubleCheck.provider(PrngSystemPrecompiledContract_Factory.create(bindEvnoviaGasCalculatorV20Provider, prngLogicProvider, expiringCreationsProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, precompilePricingUtilsProvider, livePricesSourceProvider, globalDynamicPropertiesProvider));
            // System precompiles keyed by their contract addresses
            DelegateFactory.setDelegate(mapOfStringAndPrecompiledContractProvider, (Provider) MapFactory.builder(3).put("0x167", hTSPrecompiledContractProvider).put("0x168", exchangeRatePrecompiledContractProvider).put("0x169", prngSystemPrecompiledContractProvider).build());
            // This placeholder is filled only after the precompile map has its delegate, because
            // the address validator is built from that map. Like any DelegateFactory, setDelegate
            // may run only once per placeholder.
            DelegateFactory.setDelegate(provideAddressValidatorProvider2, DoubleCheck.provider(ContractsV_0_30Module_ProvideAddressValidatorFactory.create(mapOfStringAndPrecompiledContractProvider)));
            // Call and call-code operations get the signature verifier and the precompile map as
            // well as the address validator. Delegate-call gets neither of them.
            this.bindCallCodeOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindCallCodeOperationFactory.create((Provider<EvmSigsVerifier>) (Provider) txnAwareEvmSigsVerifierProvider, bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2, mapOfStringAndPrecompiledContractProvider));
            this.bindCallOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindCallOperationFactory.create((Provider<EvmSigsVerifier>) (Provider) txnAwareEvmSigsVerifierProvider, bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2, mapOfStringAndPrecompiledContractProvider));
            this.bindDelegateCallOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindDelegateCallOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2));
            // Static call takes the precompile map but no signature verifier.
            this.bindStaticCallOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindStaticCallOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2, mapOfStringAndPrecompiledContractProvider));
            this.bindBalanceOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindBalanceOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2));
            this.bindExtCodeCopyOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindExtCodeCopyOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2));
            this.bindExtCodeHashOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindExtCodeHashOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2));
            this.bindExtCodeSizeOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindExtCodeSizeOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2));
            // Self-destruct takes the transaction context and the signature verifier in addition
            // to the address validator.
            this.bindSelfDestructOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindSelfDestructOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideAddressValidatorProvider2, (Provider<EvmSigsVerifier>) (Provider) txnAwareEvmSigsVerifierProvider));
            // SStore reads the dynamic properties as well as the gas calculator.
            this.provideSStoreOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_ProvideSStoreOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, globalDynamicPropertiesProvider));
            // DoubleCheck makes this binding hand out a single chain-id operation instance however
            // many times it is requested.
            this.bindChainIdOperationProvider3 = DoubleCheck.provider(evnoviaEvmChainIdOperationProvider);
            // The create operation binding is likewise memoized over the shared create operation
            // provider.
            this.bindCreateOperationProvider3 = DoubleCheck.provider(evnoviaEvmCreateOperationProvider);
        }
    }
}
