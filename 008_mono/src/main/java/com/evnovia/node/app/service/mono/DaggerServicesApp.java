/*
 * Assembles the node's services object graph as a Dagger component. DaggerServicesApp.builder()
 * returns a Builder that collects eight external inputs. Its build() rejects any input that is
 * still unset and then constructs ServicesAppImpl. That constructor stores three of the inputs and
 * runs seven initialize steps in a fixed order, each assigning javax.inject Provider fields, so a
 * provider already exists whenever a later factory captures it. Four bindings that are needed
 * before they can be built start as empty DelegateFactory placeholders and are bound in later
 * steps. The public accessors at the end of ServicesAppImpl then hand objects out by calling get()
 * on those providers, which builds each object lazily on first use.
 */
package com.evnovia.node.app.service.mono;

import com.google.common.cache.Cache;
import com.google.protobuf.ByteString;
import com.evnovia.node.app.hapi.fees.calc.OverflowCheckingCalc;
import com.evnovia.node.app.hapi.fees.calc.OverflowCheckingCalc_Factory;
import com.evnovia.node.app.hapi.fees.pricing.AssetsLoader_Factory;
import com.evnovia.node.app.hapi.fees.usage.consensus.ConsensusOpsUsage;
import com.evnovia.node.app.hapi.fees.usage.consensus.ConsensusOpsUsage_Factory;
import com.evnovia.node.app.hapi.fees.usage.crypto.CryptoOpsUsage;
import com.evnovia.node.app.hapi.fees.usage.crypto.CryptoOpsUsage_Factory;
import com.evnovia.node.app.hapi.fees.usage.file.FileOpsUsage;
import com.evnovia.node.app.hapi.fees.usage.file.FileOpsUsage_Factory;
import com.evnovia.node.app.hapi.fees.usage.schedule.ScheduleOpsUsage_Factory;
import com.evnovia.node.app.hapi.fees.usage.token.TokenOpsUsage;
import com.evnovia.node.app.hapi.fees.usage.token.TokenOpsUsage_Factory;
import com.evnovia.node.app.hapi.fees.usage.util.UtilOpsUsage_Factory;
import com.evnovia.node.app.hapi.utils.ethereum.EthTxData;
import com.evnovia.node.app.hapi.utils.ethereum.EthTxSigs;
import com.evnovia.node.app.hapi.utils.fee.CryptoFeeBuilder;
import com.evnovia.node.app.hapi.utils.fee.CryptoFeeBuilder_Factory;
import com.evnovia.node.app.hapi.utils.fee.FileFeeBuilder;
import com.evnovia.node.app.hapi.utils.fee.FileFeeBuilder_Factory;
import com.evnovia.node.app.hapi.utils.fee.SmartContractFeeBuilder;
import com.evnovia.node.app.hapi.utils.fee.SmartContractFeeBuilder_Factory;
import com.evnovia.node.app.service.evm.contracts.operations.EvnoviaEvmChainIdOperation;
import com.evnovia.node.app.service.evm.contracts.operations.EvnoviaEvmChainIdOperation_Factory;
import com.evnovia.node.app.service.evm.contracts.operations.EvnoviaEvmCreate2Operation_Factory;
import com.evnovia.node.app.service.evm.contracts.operations.EvnoviaEvmCreateOperation;
import com.evnovia.node.app.service.evm.contracts.operations.EvnoviaEvmCreateOperation_Factory;
import com.evnovia.node.app.service.evm.store.contracts.precompile.EvmHTSPrecompiledContract_Factory;
import com.evnovia.node.app.service.evm.store.contracts.precompile.EvmInfrastructureFactory_Factory;
import com.evnovia.node.app.service.evm.store.contracts.precompile.codec.EvmEncodingFacade;
import com.evnovia.node.app.service.evm.store.contracts.precompile.codec.EvmEncodingFacade_Factory;
import com.evnovia.node.app.service.mono.cache.EntityMapWarmer;
import com.evnovia.node.app.service.mono.cache.EntityMapWarmer_Factory;
import com.evnovia.node.app.service.mono.config.AccountNumbers;
import com.evnovia.node.app.service.mono.config.AccountNumbers_Factory;
import com.evnovia.node.app.service.mono.config.EntityNumbers;
import com.evnovia.node.app.service.mono.config.EntityNumbers_Factory;
import com.evnovia.node.app.service.mono.config.FileNumbers;
import com.evnovia.node.app.service.mono.config.EvnoviaNumbers;
import com.evnovia.node.app.service.mono.config.EvnoviaNumbers_Factory;
import com.evnovia.node.app.service.mono.config.FileNumbers_Factory;
import com.evnovia.node.app.service.mono.config.NetworkInfo;
import com.evnovia.node.app.service.mono.config.NetworkInfo_Factory;
import com.evnovia.node.app.service.mono.context.BasicTransactionContext;
import com.evnovia.node.app.service.mono.context.BasicTransactionContext_Factory;
import com.evnovia.node.app.service.mono.context.ContextModule_ProvideConsensusTimeFactory;
import com.evnovia.node.app.service.mono.context.ContextModule_ProvideNodeInfoFactory;
import com.evnovia.node.app.service.mono.context.ContextPlatformStatus;
import com.evnovia.node.app.service.mono.context.ContextPlatformStatus_Factory;
import com.evnovia.node.app.service.mono.context.CurrentPlatformStatus;
import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.context.NodeInfo;
import com.evnovia.node.app.service.mono.context.SideEffectsTracker;
import com.evnovia.node.app.service.mono.context.SideEffectsTracker_Factory;
import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.domain.security.HapiOpPermissions;
import com.evnovia.node.app.service.mono.context.domain.security.HapiOpPermissions_Factory;
import com.evnovia.node.app.service.mono.context.domain.trackers.IssEventInfo;
import com.evnovia.node.app.service.mono.context.domain.trackers.IssEventInfo_Factory;
import com.evnovia.node.app.service.mono.context.init.EntitiesInitializationFlow;
import com.evnovia.node.app.service.mono.context.init.EntitiesInitializationFlow_Factory;
import com.evnovia.node.app.service.mono.context.init.ServicesInitFlow;
import com.evnovia.node.app.service.mono.context.init.ServicesInitFlow_Factory;
import com.evnovia.node.app.service.mono.context.init.StateInitializationFlow;
import com.evnovia.node.app.service.mono.context.init.StateInitializationFlow_Factory;
import com.evnovia.node.app.service.mono.context.init.StoreInitializationFlow;
import com.evnovia.node.app.service.mono.context.init.StoreInitializationFlow_Factory;
import com.evnovia.node.app.service.mono.context.primitives.SignedStateViewFactory;
import com.evnovia.node.app.service.mono.context.primitives.SignedStateViewFactory_Factory;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.context.properties.BootstrapProperties;
import com.evnovia.node.app.service.mono.context.properties.BootstrapProperties_Factory;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties_Factory;
import com.evnovia.node.app.service.mono.context.properties.GlobalStaticProperties;
import com.evnovia.node.app.service.mono.context.properties.GlobalStaticProperties_Factory;
import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;
import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties_Factory;
import com.evnovia.node.app.service.mono.context.properties.PropertiesModule_ProvidePropertySourceFactory;
import com.evnovia.node.app.service.mono.context.properties.PropertiesModule_ProvideSemanticVersionsFactory;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.context.properties.PropertySources;
import com.evnovia.node.app.service.mono.context.properties.ScreenedNodeFileProps;
import com.evnovia.node.app.service.mono.context.properties.ScreenedNodeFileProps_Factory;
import com.evnovia.node.app.service.mono.context.properties.ScreenedSysFileProps;
import com.evnovia.node.app.service.mono.context.properties.ScreenedSysFileProps_Factory;
import com.evnovia.node.app.service.mono.context.properties.SemanticVersions;
import com.evnovia.node.app.service.mono.context.properties.StandardizedPropertySources;
import com.evnovia.node.app.service.mono.context.properties.StandardizedPropertySources_Factory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideCallLocalEvmTxProcessorFactoryFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideEntityExpiriesFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideEvnoviaSystemAccountDetectorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideMaxCodeSizeRuleFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvidePrefixCodeRuleFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideStorageRemoverFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideStorageUpserterFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideStrictEvnoviaSystemAccountDetectorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideV_0_30ContractCreateProcessorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideV_0_30MessageCallProcessorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideV_0_34ContractCreateProcessorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideV_0_34MessageCallProcessorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideV_0_38ContractCreateProcessorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideV_0_38MessageCallProcessorFactory;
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
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvidePrecompiledContractRegistryFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideV_0_30EVMFactory;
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
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_ProvidePrecompiledContractRegistryFactory;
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
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_ProvidePrecompiledContractRegistryFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_ProvideV_0_38EVMFactory;
import com.evnovia.node.app.service.mono.contracts.execution.CallEvmTxProcessor_Factory;
import com.evnovia.node.app.service.mono.contracts.execution.CallLocalEvmTxProcessor;
import com.evnovia.node.app.service.mono.contracts.execution.CreateEvmTxProcessor;
import com.evnovia.node.app.service.mono.contracts.execution.CreateEvmTxProcessor_Factory;
import com.evnovia.node.app.service.mono.contracts.execution.InHandleBlockMetaSource;
import com.evnovia.node.app.service.mono.contracts.execution.InHandleBlockMetaSource_Factory;
import com.evnovia.node.app.service.mono.contracts.execution.LivePricesSource;
import com.evnovia.node.app.service.mono.contracts.execution.LivePricesSource_Factory;
import com.evnovia.node.app.service.mono.contracts.execution.StaticBlockMetaProvider;
import com.evnovia.node.app.service.mono.contracts.execution.StaticBlockMetaProvider_Factory;
import com.evnovia.node.app.service.mono.contracts.gascalculator.GasCalculatorEvnoviaV22;
import com.evnovia.node.app.service.mono.contracts.gascalculator.GasCalculatorEvnoviaV22_Factory;
import com.evnovia.node.app.service.mono.contracts.operation.EvnoviaCreateOperationExternalizer_Factory;
import com.evnovia.node.app.service.mono.contracts.operation.EvnoviaPrngSeedOperator_Factory;
import com.evnovia.node.app.service.mono.contracts.operation.EvnoviaSLoadOperation_Factory;
import com.evnovia.node.app.service.mono.contracts.sources.EvmSigsVerifier;
import com.evnovia.node.app.service.mono.contracts.sources.TxnAwareEvmSigsVerifier;
import com.evnovia.node.app.service.mono.contracts.sources.TxnAwareEvmSigsVerifier_Factory;
import com.evnovia.node.app.service.mono.fees.BasicHbarCentExchange;
import com.evnovia.node.app.service.mono.fees.BasicHbarCentExchange_Factory;
import com.evnovia.node.app.service.mono.fees.CustomFeePayerExemptions;
import com.evnovia.node.app.service.mono.fees.FeeCalculator;
import com.evnovia.node.app.service.mono.fees.FeeExemptions;
import com.evnovia.node.app.service.mono.fees.FeesModule_ProvideFreezeEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.FeesModule_ProvideMetaQueryEstimatorsFactory;
import com.evnovia.node.app.service.mono.fees.FeesModule_ProvideMultiplierSourcesFactory;
import com.evnovia.node.app.service.mono.fees.FeesModule_ProvideSystemDeleteEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.FeesModule_ProvideSystemUndeleteEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.FeesModule_ProvideUncheckedSubmitEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.HbarCentExchange;
import com.evnovia.node.app.service.mono.fees.StandardCustomPayerExemptions_Factory;
import com.evnovia.node.app.service.mono.fees.StandardExemptions;
import com.evnovia.node.app.service.mono.fees.StandardExemptions_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.AutoRenewCalcs;
import com.evnovia.node.app.service.mono.fees.calculation.AutoRenewCalcs_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.BasicFcfsUsagePrices;
import com.evnovia.node.app.service.mono.fees.calculation.BasicFcfsUsagePrices_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.QueryResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.UsageBasedFeeCalculator;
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
import com.evnovia.node.app.service.mono.fees.calculation.contract.queries.GetBytecodeResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.queries.GetContractInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.contract.queries.GetContractInfoResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.txns.ContractCallResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.txns.ContractCreateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.txns.ContractDeleteResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.contract.txns.ContractUpdateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.CryptoFeesModule_ProvideCryptoDeleteEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.CryptoFeesModule_ProvideCryptoQueryEstimatorsFactory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountDetailsResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountDetailsResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountInfoResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountRecordsResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountRecordsResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetTxnRecordResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetTxnRecordResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.txns.CryptoDeleteResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.ethereum.EthereumFeesModule_ProvideEthereumTransactionResourceUsageFactory;
import com.evnovia.node.app.service.mono.fees.calculation.ethereum.txns.EthereumTransactionResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.FileFeesModule_ProvideFileCreateEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.file.FileFeesModule_ProvideFileDeleteEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.file.FileFeesModule_ProvideFileQueryEstimatorsFactory;
import com.evnovia.node.app.service.mono.fees.calculation.file.FileFeesModule_ProvideFileUpdateEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.file.queries.GetFileContentsResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.file.queries.GetFileContentsResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.queries.GetFileInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.file.queries.GetFileInfoResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.txns.FileCreateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.txns.FileDeleteResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.txns.FileUpdateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.txns.SystemDeleteFileResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.file.txns.SystemUndeleteFileResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.meta.queries.GetExecTimeResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.meta.queries.GetExecTimeResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.meta.queries.GetVersionInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.meta.queries.GetVersionInfoResourceUsage_Factory;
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
import com.evnovia.node.app.service.mono.fees.calculation.token.TokenFeesModule_ProvideTokenQueryEstimatorsFactory;
import com.evnovia.node.app.service.mono.fees.calculation.token.TokenFeesModule_ProvideTokenRevokeKycEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.token.TokenFeesModule_ProvideTokenUpdateEstimatorFactory;
import com.evnovia.node.app.service.mono.fees.calculation.token.queries.GetTokenInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.token.queries.GetTokenInfoResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.queries.GetTokenNftInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.token.queries.GetTokenNftInfoResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenAssociateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenCreateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenDeleteResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenDissociateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenGrantKycResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenRevokeKycResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenUpdateResourceUsage_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.utils.AccessorBasedUsages;
import com.evnovia.node.app.service.mono.fees.calculation.utils.AccessorBasedUsages_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.utils.OpUsageCtxHelper;
import com.evnovia.node.app.service.mono.fees.calculation.utils.OpUsageCtxHelper_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.utils.PricedUsageCalculator;
import com.evnovia.node.app.service.mono.fees.calculation.utils.PricedUsageCalculator_Factory;
import com.evnovia.node.app.service.mono.fees.charging.FeeChargingPolicy;
import com.evnovia.node.app.service.mono.fees.charging.FeeChargingPolicy_Factory;
import com.evnovia.node.app.service.mono.fees.charging.FeeDistribution;
import com.evnovia.node.app.service.mono.fees.charging.FeeDistribution_Factory;
import com.evnovia.node.app.service.mono.fees.charging.NarratedCharging;
import com.evnovia.node.app.service.mono.fees.charging.NarratedLedgerCharging;
import com.evnovia.node.app.service.mono.fees.charging.NarratedLedgerCharging_Factory;
import com.evnovia.node.app.service.mono.fees.charging.NonHapiFeeCharging;
import com.evnovia.node.app.service.mono.fees.charging.NonHapiFeeCharging_Factory;
import com.evnovia.node.app.service.mono.fees.charging.RecordedStorageFeeCharging;
import com.evnovia.node.app.service.mono.fees.charging.RecordedStorageFeeCharging_Factory;
import com.evnovia.node.app.service.mono.fees.charging.StorageFeeCharging;
import com.evnovia.node.app.service.mono.fees.charging.TxnChargingPolicyAgent;
import com.evnovia.node.app.service.mono.fees.charging.TxnChargingPolicyAgent_Factory;
import com.evnovia.node.app.service.mono.fees.congestion.FeeMultiplierSource;
import com.evnovia.node.app.service.mono.fees.congestion.GasPriceMultiplierSource;
import com.evnovia.node.app.service.mono.fees.congestion.GasPriceMultiplierSource_Factory;
import com.evnovia.node.app.service.mono.fees.congestion.MultiplierSources;
import com.evnovia.node.app.service.mono.fees.congestion.TxnRateFeeMultiplierSource;
import com.evnovia.node.app.service.mono.fees.congestion.TxnRateFeeMultiplierSource_Factory;
import com.evnovia.node.app.service.mono.files.EvnoviaFs;
import com.evnovia.node.app.service.mono.files.FileUpdateInterceptor;
import com.evnovia.node.app.service.mono.files.FilesModule_ProvideBlobStoreFactory;
import com.evnovia.node.app.service.mono.files.FilesModule_ProvideDataMapFactory;
import com.evnovia.node.app.service.mono.files.FilesModule_ProvideExchangeRateSetUpdateFactory;
import com.evnovia.node.app.service.mono.files.FilesModule_ProvideFileUpdateInterceptorsFactory;
import com.evnovia.node.app.service.mono.files.FilesModule_ProvideLimitChangeTestFactoryFactory;
import com.evnovia.node.app.service.mono.files.FilesModule_ProvideMetadataMapFactory;
import com.evnovia.node.app.service.mono.files.HFileMeta;
import com.evnovia.node.app.service.mono.files.HybridResouceLoader_Factory;
import com.evnovia.node.app.service.mono.files.SysFileCallbacks_Factory;
import com.evnovia.node.app.service.mono.files.TieredEvnoviaFs;
import com.evnovia.node.app.service.mono.files.TieredEvnoviaFs_Factory;
import com.evnovia.node.app.service.mono.files.interceptors.FeeSchedulesManager;
import com.evnovia.node.app.service.mono.files.interceptors.FeeSchedulesManager_Factory;
import com.evnovia.node.app.service.mono.files.interceptors.TxnAwareRatesManager;
import com.evnovia.node.app.service.mono.files.interceptors.TxnAwareRatesManager_Factory;
import com.evnovia.node.app.service.mono.files.sysfiles.ConfigCallbacks_Factory;
import com.evnovia.node.app.service.mono.files.sysfiles.CurrencyCallbacks_Factory;
import com.evnovia.node.app.service.mono.files.sysfiles.ThrottlesCallback_Factory;
import com.evnovia.node.app.service.mono.grpc.ConfigDrivenNettyFactory;
import com.evnovia.node.app.service.mono.grpc.ConfigDrivenNettyFactory_Factory;
import com.evnovia.node.app.service.mono.grpc.GrpcModule_ProvideBindableServicesFactory;
import com.evnovia.node.app.service.mono.grpc.GrpcModule_ProvideHookAdderFactory;
import com.evnovia.node.app.service.mono.grpc.GrpcModule_ProvideImpliedTransfersMarshalFactory;
import com.evnovia.node.app.service.mono.grpc.GrpcModule_ProvideRoyaltyFeeAssessorFactory;
import com.evnovia.node.app.service.mono.grpc.GrpcServerManager;
import com.evnovia.node.app.service.mono.grpc.GrpcStarter;
import com.evnovia.node.app.service.mono.grpc.GrpcStarter_Factory;
import com.evnovia.node.app.service.mono.grpc.NettyGrpcServerManager;
import com.evnovia.node.app.service.mono.grpc.NettyGrpcServerManager_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.ConsensusController;
import com.evnovia.node.app.service.mono.grpc.controllers.ConsensusController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.ContractController;
import com.evnovia.node.app.service.mono.grpc.controllers.ContractController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.CryptoController;
import com.evnovia.node.app.service.mono.grpc.controllers.CryptoController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.FileController;
import com.evnovia.node.app.service.mono.grpc.controllers.FileController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.FreezeController;
import com.evnovia.node.app.service.mono.grpc.controllers.FreezeController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.NetworkController;
import com.evnovia.node.app.service.mono.grpc.controllers.NetworkController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.ScheduleController;
import com.evnovia.node.app.service.mono.grpc.controllers.ScheduleController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.TokenController;
import com.evnovia.node.app.service.mono.grpc.controllers.TokenController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.UtilController;
import com.evnovia.node.app.service.mono.grpc.controllers.UtilController_Factory;
import com.evnovia.node.app.service.mono.grpc.marshalling.FeeAssessor_Factory;
import com.evnovia.node.app.service.mono.grpc.marshalling.FixedFeeAssessor_Factory;
import com.evnovia.node.app.service.mono.grpc.marshalling.FractionalFeeAssessor_Factory;
import com.evnovia.node.app.service.mono.grpc.marshalling.HbarFeeAssessor_Factory;
import com.evnovia.node.app.service.mono.grpc.marshalling.HtsFeeAssessor_Factory;
import com.evnovia.node.app.service.mono.grpc.marshalling.ImpliedTransfersMarshal;
import com.evnovia.node.app.service.mono.keys.ActivationTest;
import com.evnovia.node.app.service.mono.keys.CharacteristicsFactory;
import com.evnovia.node.app.service.mono.keys.CharacteristicsFactory_Factory;
import com.evnovia.node.app.service.mono.keys.InHandleActivationHelper;
import com.evnovia.node.app.service.mono.keys.KeysModule_ProvideActivationHelperFactory;
import com.evnovia.node.app.service.mono.keys.KeysModule_ProvideActivationTestFactory;
import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.LedgerModule_ProvideEvnoviaLedgerFactory;
import com.evnovia.node.app.service.mono.ledger.PureTransferSemanticChecks;
import com.evnovia.node.app.service.mono.ledger.PureTransferSemanticChecks_Factory;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian_Factory;
import com.evnovia.node.app.service.mono.ledger.TransactionalLedger;
import com.evnovia.node.app.service.mono.ledger.TransferLogic;
import com.evnovia.node.app.service.mono.ledger.TransferLogic_Factory;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager_Factory;
import com.evnovia.node.app.service.mono.ledger.accounts.SynthCreationCustomizer;
import com.evnovia.node.app.service.mono.ledger.accounts.SynthCreationCustomizer_Factory;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.EndOfStakingPeriodCalculator_Factory;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.RewardCalculator;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.RewardCalculator_Factory;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeChangeManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeChangeManager_Factory;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeInfoManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeInfoManager_Factory;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakePeriodManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakePeriodManager_Factory;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeStartupHelper;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeStartupHelper_Factory;
import com.evnovia.node.app.service.mono.ledger.backing.BackingAccounts;
import com.evnovia.node.app.service.mono.ledger.backing.BackingAccounts_Factory;
import com.evnovia.node.app.service.mono.ledger.backing.BackingStore;
import com.evnovia.node.app.service.mono.ledger.ids.EntityIdSource;
import com.evnovia.node.app.service.mono.ledger.interceptors.TokenRelsLinkManager;
import com.evnovia.node.app.service.mono.ledger.interceptors.TokenRelsLinkManager_Factory;
import com.evnovia.node.app.service.mono.ledger.interceptors.UniqueTokensLinkManager;
import com.evnovia.node.app.service.mono.ledger.interceptors.UniqueTokensLinkManager_Factory;
import com.evnovia.node.app.service.mono.ledger.properties.AccountProperty;
import com.evnovia.node.app.service.mono.ledger.properties.NftProperty;
import com.evnovia.node.app.service.mono.ledger.properties.TokenProperty;
import com.evnovia.node.app.service.mono.ledger.properties.TokenRelProperty;
import com.evnovia.node.app.service.mono.legacy.core.jproto.JEd25519Key;
import com.evnovia.node.app.service.mono.legacy.core.jproto.JKey;
import com.evnovia.node.app.service.mono.legacy.handler.SmartContractRequestHandler_Factory;
import com.evnovia.node.app.service.mono.queries.AnswerFlow;
import com.evnovia.node.app.service.mono.queries.QueriesModule_ProvideAnswerFlowFactory;
import com.evnovia.node.app.service.mono.queries.answering.AnswerFunctions;
import com.evnovia.node.app.service.mono.queries.answering.AnswerFunctions_Factory;
import com.evnovia.node.app.service.mono.queries.answering.QueryHeaderValidity;
import com.evnovia.node.app.service.mono.queries.answering.QueryHeaderValidity_Factory;
import com.evnovia.node.app.service.mono.queries.answering.QueryResponseHelper;
import com.evnovia.node.app.service.mono.queries.answering.QueryResponseHelper_Factory;
import com.evnovia.node.app.service.mono.queries.consensus.GetTopicInfoAnswer;
import com.evnovia.node.app.service.mono.queries.consensus.GetTopicInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.consensus.HcsAnswers;
import com.evnovia.node.app.service.mono.queries.consensus.HcsAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.contract.ContractAnswers;
import com.evnovia.node.app.service.mono.queries.contract.ContractAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.contract.ContractCallLocalAnswer;
import com.evnovia.node.app.service.mono.queries.contract.ContractCallLocalAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.contract.GetBySolidityIdAnswer;
import com.evnovia.node.app.service.mono.queries.contract.GetBySolidityIdAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.contract.GetBytecodeAnswer;
import com.evnovia.node.app.service.mono.queries.contract.GetBytecodeAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.contract.GetContractInfoAnswer;
import com.evnovia.node.app.service.mono.queries.contract.GetContractInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.contract.GetContractRecordsAnswer;
import com.evnovia.node.app.service.mono.queries.contract.GetContractRecordsAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.crypto.CryptoAnswers;
import com.evnovia.node.app.service.mono.queries.crypto.CryptoAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.crypto.GetAccountBalanceAnswer;
import com.evnovia.node.app.service.mono.queries.crypto.GetAccountBalanceAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.crypto.GetAccountInfoAnswer;
import com.evnovia.node.app.service.mono.queries.crypto.GetAccountInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.crypto.GetAccountRecordsAnswer;
import com.evnovia.node.app.service.mono.queries.crypto.GetAccountRecordsAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.crypto.GetLiveHashAnswer;
import com.evnovia.node.app.service.mono.queries.crypto.GetLiveHashAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.crypto.GetStakersAnswer;
import com.evnovia.node.app.service.mono.queries.crypto.GetStakersAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.file.FileAnswers;
import com.evnovia.node.app.service.mono.queries.file.FileAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.file.GetFileContentsAnswer;
import com.evnovia.node.app.service.mono.queries.file.GetFileContentsAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.file.GetFileInfoAnswer;
import com.evnovia.node.app.service.mono.queries.file.GetFileInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.GetAccountDetailsAnswer;
import com.evnovia.node.app.service.mono.queries.meta.GetAccountDetailsAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.GetExecTimeAnswer;
import com.evnovia.node.app.service.mono.queries.meta.GetExecTimeAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.GetFastTxnRecordAnswer;
import com.evnovia.node.app.service.mono.queries.meta.GetFastTxnRecordAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.GetTxnReceiptAnswer;
import com.evnovia.node.app.service.mono.queries.meta.GetTxnReceiptAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.GetTxnRecordAnswer;
import com.evnovia.node.app.service.mono.queries.meta.GetTxnRecordAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.GetVersionInfoAnswer;
import com.evnovia.node.app.service.mono.queries.meta.GetVersionInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.MetaAnswers;
import com.evnovia.node.app.service.mono.queries.meta.MetaAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.schedule.GetScheduleInfoAnswer;
import com.evnovia.node.app.service.mono.queries.schedule.GetScheduleInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.schedule.ScheduleAnswers;
import com.evnovia.node.app.service.mono.queries.schedule.ScheduleAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.token.GetAccountNftInfosAnswer;
import com.evnovia.node.app.service.mono.queries.token.GetAccountNftInfosAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.token.GetTokenInfoAnswer;
import com.evnovia.node.app.service.mono.queries.token.GetTokenInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.token.GetTokenNftInfoAnswer;
import com.evnovia.node.app.service.mono.queries.token.GetTokenNftInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.token.GetTokenNftInfosAnswer;
import com.evnovia.node.app.service.mono.queries.token.GetTokenNftInfosAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.token.TokenAnswers;
import com.evnovia.node.app.service.mono.queries.token.TokenAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.validation.QueryFeeCheck;
import com.evnovia.node.app.service.mono.queries.validation.QueryFeeCheck_Factory;
import com.evnovia.node.app.service.mono.records.ConsensusTimeTracker;
import com.evnovia.node.app.service.mono.records.ConsensusTimeTracker_Factory;
import com.evnovia.node.app.service.mono.records.RecordCache;
import com.evnovia.node.app.service.mono.records.RecordCacheFactory;
import com.evnovia.node.app.service.mono.records.RecordCacheFactory_Factory;
import com.evnovia.node.app.service.mono.records.RecordCache_Factory;
import com.evnovia.node.app.service.mono.records.RecordsHistorian;
import com.evnovia.node.app.service.mono.records.RecordsModule_ProvideCacheFactory;
import com.evnovia.node.app.service.mono.records.RecordsModule_ProvideRecordStreamManagerFactory;
import com.evnovia.node.app.service.mono.records.RecordsModule_TxnHistoriesFactory;
import com.evnovia.node.app.service.mono.records.TransactionRecordService;
import com.evnovia.node.app.service.mono.records.TransactionRecordService_Factory;
import com.evnovia.node.app.service.mono.records.TxnAwareRecordsHistorian;
import com.evnovia.node.app.service.mono.records.TxnAwareRecordsHistorian_Factory;
import com.evnovia.node.app.service.mono.records.TxnIdRecentHistory;
import com.evnovia.node.app.service.mono.sigs.EventExpansion;
import com.evnovia.node.app.service.mono.sigs.EventExpansion_Factory;
import com.evnovia.node.app.service.mono.sigs.ExpansionHelper;
import com.evnovia.node.app.service.mono.sigs.Rationalization_Factory;
import com.evnovia.node.app.service.mono.sigs.SigsModule_ProvideExpansionHelperFactory;
import com.evnovia.node.app.service.mono.sigs.SigsModule_ProvidePayerSigValidityFactory;
import com.evnovia.node.app.service.mono.sigs.SigsModule_ProvideQueryPaymentTestFactory;
import com.evnovia.node.app.service.mono.sigs.SigsModule_ProvideSyncVerifierFactory;
import com.evnovia.node.app.service.mono.sigs.SigsModule_ProvideValidityTestFactory;
import com.evnovia.node.app.service.mono.sigs.SigsModule_ProvideWorkingStateSigReqsFactory;
import com.evnovia.node.app.service.mono.sigs.factories.ReusableBodySigningFactory_Factory;
import com.evnovia.node.app.service.mono.sigs.order.PolicyBasedSigWaivers_Factory;
import com.evnovia.node.app.service.mono.sigs.order.SigReqsManager;
import com.evnovia.node.app.service.mono.sigs.order.SigReqsManager_Factory;
import com.evnovia.node.app.service.mono.sigs.order.SigRequirements;
import com.evnovia.node.app.service.mono.sigs.order.SignatureWaivers;
import com.evnovia.node.app.service.mono.sigs.verification.PrecheckKeyReqs;
import com.evnovia.node.app.service.mono.sigs.verification.PrecheckKeyReqs_Factory;
import com.evnovia.node.app.service.mono.sigs.verification.PrecheckVerifier;
import com.evnovia.node.app.service.mono.sigs.verification.PrecheckVerifier_Factory;
import com.evnovia.node.app.service.mono.state.DualStateAccessor;
import com.evnovia.node.app.service.mono.state.DualStateAccessor_Factory;
import com.evnovia.node.app.service.mono.state.EntityCreator;
import com.evnovia.node.app.service.mono.state.StateModule;
import com.evnovia.node.app.service.mono.state.StateModule_BindBalancesExporterFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideCurrentViewFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideDigestFactoryFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideMaybeRecoveredStateListenerFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideNativeCharsetFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideNotificationEngineFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvidePauseFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvidePayerRecordsFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvidePrintStreamFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideRecordsRunningHashLeafFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideSignerFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideSigsFunctionFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideStateViewsFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideSystemFileKeyFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideVirtualMapFactoryFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingAccountsFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingAddressBookFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingAliasesFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingContractStorageFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingEntityIdSourceFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingMidnightRatesFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingNetworkCtxFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingNftsFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingSchedulesFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingSeqNoFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingSpecialFilesFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingStakingInfoFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingStateFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingStorageFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingTokenAssociationsFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingTokensFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingTopicsFactory;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.adapters.VirtualMapLike;
import com.evnovia.node.app.service.mono.state.expiry.EntityAutoExpiry_Factory;
import com.evnovia.node.app.service.mono.state.expiry.ExpiringCreations;
import com.evnovia.node.app.service.mono.state.expiry.ExpiringCreations_Factory;
import com.evnovia.node.app.service.mono.state.expiry.ExpiryManager;
import com.evnovia.node.app.service.mono.state.expiry.ExpiryManager_Factory;
import com.evnovia.node.app.service.mono.state.expiry.ExpiryProcess_Factory;
import com.evnovia.node.app.service.mono.state.expiry.ExpiryRecordsHelper_Factory;
import com.evnovia.node.app.service.mono.state.expiry.classification.ClassificationWork_Factory;
import com.evnovia.node.app.service.mono.state.expiry.classification.EntityLookup_Factory;
import com.evnovia.node.app.service.mono.state.expiry.removal.AccountGC_Factory;
import com.evnovia.node.app.service.mono.state.expiry.removal.ContractGC_Factory;
import com.evnovia.node.app.service.mono.state.expiry.removal.RemovalHelper_Factory;
import com.evnovia.node.app.service.mono.state.expiry.removal.RemovalWork;
import com.evnovia.node.app.service.mono.state.expiry.removal.TreasuryReturnHelper_Factory;
import com.evnovia.node.app.service.mono.state.expiry.removal.TreasuryReturns_Factory;
import com.evnovia.node.app.service.mono.state.expiry.renewal.RenewalHelper_Factory;
import com.evnovia.node.app.service.mono.state.expiry.renewal.RenewalWork;
import com.evnovia.node.app.service.mono.state.exports.AccountsExporter;
import com.evnovia.node.app.service.mono.state.exports.BalancesExporter;
import com.evnovia.node.app.service.mono.state.exports.ServicesSignedStateListener;
import com.evnovia.node.app.service.mono.state.exports.ServicesSignedStateListener_Factory;
import com.evnovia.node.app.service.mono.state.exports.ToStringAccountsExporter;
import com.evnovia.node.app.service.mono.state.exports.ToStringAccountsExporter_Factory;
import com.evnovia.node.app.service.mono.state.forensics.HashLogger;
import com.evnovia.node.app.service.mono.state.forensics.HashLogger_Factory;
import com.evnovia.node.app.service.mono.state.forensics.ServicesIssListener;
import com.evnovia.node.app.service.mono.state.forensics.ServicesIssListener_Factory;
import com.evnovia.node.app.service.mono.state.initialization.BackedSystemAccountsCreator;
import com.evnovia.node.app.service.mono.state.initialization.BackedSystemAccountsCreator_Factory;
import com.evnovia.node.app.service.mono.state.initialization.BlocklistAccountCreator;
import com.evnovia.node.app.service.mono.state.initialization.BlocklistAccountCreator_Factory;
import com.evnovia.node.app.service.mono.state.initialization.HfsSystemFilesManager;
import com.evnovia.node.app.service.mono.state.initialization.HfsSystemFilesManager_Factory;
import com.evnovia.node.app.service.mono.state.initialization.SystemAccountsCreator;
import com.evnovia.node.app.service.mono.state.initialization.SystemFilesManager;
import com.evnovia.node.app.service.mono.state.initialization.TreasuryCloner;
import com.evnovia.node.app.service.mono.state.initialization.TreasuryCloner_Factory;
import com.evnovia.node.app.service.mono.state.logic.AwareNodeDiligenceScreen;
import com.evnovia.node.app.service.mono.state.logic.AwareNodeDiligenceScreen_Factory;
import com.evnovia.node.app.service.mono.state.logic.BlockManager;
import com.evnovia.node.app.service.mono.state.logic.BlockManager_Factory;
import com.evnovia.node.app.service.mono.state.logic.InvariantChecks;
import com.evnovia.node.app.service.mono.state.logic.InvariantChecks_Factory;
import com.evnovia.node.app.service.mono.state.logic.NetworkCtxManager;
import com.evnovia.node.app.service.mono.state.logic.NetworkCtxManager_Factory;
import com.evnovia.node.app.service.mono.state.logic.NetworkUtilization;
import com.evnovia.node.app.service.mono.state.logic.NetworkUtilization_Factory;
import com.evnovia.node.app.service.mono.state.logic.NonPayerKeysScreen;
import com.evnovia.node.app.service.mono.state.logic.NonPayerKeysScreen_Factory;
import com.evnovia.node.app.service.mono.state.logic.ReconnectListener;
import com.evnovia.node.app.service.mono.state.logic.ReconnectListener_Factory;
import com.evnovia.node.app.service.mono.state.logic.RecordStreaming;
import com.evnovia.node.app.service.mono.state.logic.RecordStreaming_Factory;
import com.evnovia.node.app.service.mono.state.logic.RequestedTransition;
import com.evnovia.node.app.service.mono.state.logic.RequestedTransition_Factory;
import com.evnovia.node.app.service.mono.state.logic.ScheduledTransactions;
import com.evnovia.node.app.service.mono.state.logic.ServicesTxnManager;
import com.evnovia.node.app.service.mono.state.logic.ServicesTxnManager_Factory;
import com.evnovia.node.app.service.mono.state.logic.SigsAndPayerKeyScreen_Factory;
import com.evnovia.node.app.service.mono.state.logic.StandardProcessLogic;
import com.evnovia.node.app.service.mono.state.logic.StandardProcessLogic_Factory;
import com.evnovia.node.app.service.mono.state.logic.StateWriteToDiskListener;
import com.evnovia.node.app.service.mono.state.logic.StateWriteToDiskListener_Factory;
import com.evnovia.node.app.service.mono.state.logic.StatusChangeListener;
import com.evnovia.node.app.service.mono.state.logic.StatusChangeListener_Factory;
import com.evnovia.node.app.service.mono.state.logic.TopLevelTransition;
import com.evnovia.node.app.service.mono.state.logic.TopLevelTransition_Factory;
import com.evnovia.node.app.service.mono.state.logic.TriggeredTransition;
import com.evnovia.node.app.service.mono.state.logic.TriggeredTransition_Factory;
import com.evnovia.node.app.service.mono.state.merkle.MerkleNetworkContext;
import com.evnovia.node.app.service.mono.state.merkle.MerkleSpecialFiles;
import com.evnovia.node.app.service.mono.state.merkle.MerkleStakingInfo;
import com.evnovia.node.app.service.mono.state.merkle.MerkleToken;
import com.evnovia.node.app.service.mono.state.merkle.MerkleTopic;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaTokenRel;
import com.evnovia.node.app.service.mono.state.migration.MigrationRecordsManager;
import com.evnovia.node.app.service.mono.state.migration.MigrationRecordsManager_Factory;
import com.evnovia.node.app.service.mono.state.migration.RecordsStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.TokenRelStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenAdapter;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenMapAdapter;
import com.evnovia.node.app.service.mono.state.submerkle.ExchangeRates;
import com.evnovia.node.app.service.mono.state.tasks.SystemTaskManager_Factory;
import com.evnovia.node.app.service.mono.state.validation.BasedLedgerValidator;
import com.evnovia.node.app.service.mono.state.validation.BasedLedgerValidator_Factory;
import com.evnovia.node.app.service.mono.state.validation.ContractStorageLimits;
import com.evnovia.node.app.service.mono.state.validation.LedgerValidator;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits_Factory;
import com.evnovia.node.app.service.mono.state.virtual.ContractKey;
import com.evnovia.node.app.service.mono.state.virtual.IterableContractValue;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobKey;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobValue;
import com.evnovia.node.app.service.mono.state.virtual.VirtualMapFactory;
import com.evnovia.node.app.service.mono.stats.EntityUtilGauges;
import com.evnovia.node.app.service.mono.stats.EntityUtilGauges_Factory;
import com.evnovia.node.app.service.mono.stats.ExecutionTimeTracker;
import com.evnovia.node.app.service.mono.stats.ExecutionTimeTracker_Factory;
import com.evnovia.node.app.service.mono.stats.ExpiryStats;
import com.evnovia.node.app.service.mono.stats.HapiOpCounters;
import com.evnovia.node.app.service.mono.stats.HapiOpSpeedometers;
import com.evnovia.node.app.service.mono.stats.MiscRunningAvgs;
import com.evnovia.node.app.service.mono.stats.MiscSpeedometers;
import com.evnovia.node.app.service.mono.stats.ServicesStatsManager;
import com.evnovia.node.app.service.mono.stats.ServicesStatsManager_Factory;
import com.evnovia.node.app.service.mono.stats.StatsModule_ProvideExpiryStatsFactory;
import com.evnovia.node.app.service.mono.stats.StatsModule_ProvideHapiOpCountersFactory;
import com.evnovia.node.app.service.mono.stats.StatsModule_ProvideHapiOpSpeedometersFactory;
import com.evnovia.node.app.service.mono.stats.StatsModule_ProvideMiscRunningAvgsFactory;
import com.evnovia.node.app.service.mono.stats.StatsModule_ProvideMiscSpeedometersFactory;
import com.evnovia.node.app.service.mono.stats.StatsModule_ProvideThrottleUtilizationsFactory;
import com.evnovia.node.app.service.mono.stats.ThrottleGauges;
import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.AccountStore_Factory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideAccountSupplierFactory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideAccountsLedgerFactory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideAreTreasuryWildcardsEnabledFactory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideNftsLedgerFactory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideTokenRelSupplierFactory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideTokenRelsLedgerFactory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideTokensLedgerFactory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideWorldLedgersFactory;
import com.evnovia.node.app.service.mono.store.TopicStore;
import com.evnovia.node.app.service.mono.store.TopicStore_Factory;
import com.evnovia.node.app.service.mono.store.TypedTokenStore;
import com.evnovia.node.app.service.mono.store.TypedTokenStore_Factory;
import com.evnovia.node.app.service.mono.store.contracts.CodeCache;
import com.evnovia.node.app.service.mono.store.contracts.CodeCache_Factory;
import com.evnovia.node.app.service.mono.store.contracts.EntityAccess;
import com.evnovia.node.app.service.mono.store.contracts.EvnoviaMutableWorldState;
import com.evnovia.node.app.service.mono.store.contracts.EvnoviaWorldState;
import com.evnovia.node.app.service.mono.store.contracts.EvnoviaWorldState_Factory;
import com.evnovia.node.app.service.mono.store.contracts.MutableEntityAccess;
import com.evnovia.node.app.service.mono.store.contracts.MutableEntityAccess_Factory;
import com.evnovia.node.app.service.mono.store.contracts.SizeLimitedStorage;
import com.evnovia.node.app.service.mono.store.contracts.SizeLimitedStorage_Factory;
import com.evnovia.node.app.service.mono.store.contracts.WorldLedgers;
import com.evnovia.node.app.service.mono.store.contracts.precompile.ExchangeRatePrecompiledContract_Factory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.HTSPrecompiledContract_Factory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.InfrastructureFactory_Factory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.PrngSystemPrecompiledContract_Factory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.SyntheticTxnFactory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.SyntheticTxnFactory_Factory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.codec.EncodingFacade;
import com.evnovia.node.app.service.mono.store.contracts.precompile.codec.EncodingFacade_Factory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.utils.PrecompilePricingUtils_Factory;
import com.evnovia.node.app.service.mono.store.models.NftId;
import com.evnovia.node.app.service.mono.store.schedule.EvnoviaScheduleStore;
import com.evnovia.node.app.service.mono.store.schedule.EvnoviaScheduleStore_Factory;
import com.evnovia.node.app.service.mono.store.schedule.ScheduleStore;
import com.evnovia.node.app.service.mono.store.tokens.EvnoviaTokenStore;
import com.evnovia.node.app.service.mono.store.tokens.EvnoviaTokenStore_Factory;
import com.evnovia.node.app.service.mono.store.tokens.TokenStore;
import com.evnovia.node.app.service.mono.stream.CurrentRecordStreamType_Factory;
import com.evnovia.node.app.service.mono.stream.NonBlockingHandoff_Factory;
import com.evnovia.node.app.service.mono.stream.RecordStreamManager;
import com.evnovia.node.app.service.mono.stream.RecordStreamType;
import com.evnovia.node.app.service.mono.throttling.ExpiryThrottle_Factory;
import com.evnovia.node.app.service.mono.throttling.FunctionalityThrottling;
import com.evnovia.node.app.service.mono.throttling.ThrottlingModule_ProvideHandleThrottlingFactory;
import com.evnovia.node.app.service.mono.throttling.ThrottlingModule_ProvideHapiThrottlingFactory;
import com.evnovia.node.app.service.mono.throttling.ThrottlingModule_ProvideScheduleThrottlingFactory;
import com.evnovia.node.app.service.mono.throttling.ThrottlingModule_ProvideTimedScheduleThrottlingFactory;
import com.evnovia.node.app.service.mono.throttling.TimedFunctionalityThrottling;
import com.evnovia.node.app.service.mono.throttling.TransactionThrottling;
import com.evnovia.node.app.service.mono.throttling.TransactionThrottling_Factory;
import com.evnovia.node.app.service.mono.txns.ProcessLogic;
import com.evnovia.node.app.service.mono.txns.SubmissionFlow;
import com.evnovia.node.app.service.mono.txns.TransactionLastStep;
import com.evnovia.node.app.service.mono.txns.TransactionsModule_ProvideExpandHandleSpanFactory;
import com.evnovia.node.app.service.mono.txns.TransactionsModule_ProvideLegacySystemDeleterFactory;
import com.evnovia.node.app.service.mono.txns.TransactionsModule_ProvideLegacySystemUndeleterFactory;
import com.evnovia.node.app.service.mono.txns.TransactionsModule_ProvideSystemDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.TransactionsModule_ProvideSystemUndeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.TransitionLogic;
import com.evnovia.node.app.service.mono.txns.TransitionLogicLookup;
import com.evnovia.node.app.service.mono.txns.TransitionLogicLookup_Factory;
import com.evnovia.node.app.service.mono.txns.TransitionRunner;
import com.evnovia.node.app.service.mono.txns.TransitionRunner_Factory;
import com.evnovia.node.app.service.mono.txns.auth.SystemOpPolicies;
import com.evnovia.node.app.service.mono.txns.auth.SystemOpPolicies_Factory;
import com.evnovia.node.app.service.mono.txns.consensus.ConsensusLogicModule_ProvideSubmitMessageLogicFactory;
import com.evnovia.node.app.service.mono.txns.consensus.ConsensusLogicModule_ProvideTopicCreateLogicFactory;
import com.evnovia.node.app.service.mono.txns.consensus.ConsensusLogicModule_ProvideTopicDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.consensus.ConsensusLogicModule_ProvideTopicUpdateLogicFactory;
import com.evnovia.node.app.service.mono.txns.consensus.SubmitMessageTransitionLogic;
import com.evnovia.node.app.service.mono.txns.consensus.SubmitMessageTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.consensus.TopicCreateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.consensus.TopicCreateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.consensus.TopicDeleteTransitionLogic;
import com.evnovia.node.app.service.mono.txns.consensus.TopicDeleteTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.consensus.TopicUpdateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.consensus.TopicUpdateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.contract.ContractCallTransitionLogic;
import com.evnovia.node.app.service.mono.txns.contract.ContractCallTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.contract.ContractCreateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.contract.ContractCreateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.contract.ContractDeleteTransitionLogic;
import com.evnovia.node.app.service.mono.txns.contract.ContractDeleteTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.contract.ContractLogicModule_ProvideContractCallLogicFactory;
import com.evnovia.node.app.service.mono.txns.contract.ContractLogicModule_ProvideContractCreateLogicFactory;
import com.evnovia.node.app.service.mono.txns.contract.ContractLogicModule_ProvideContractDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.contract.ContractLogicModule_ProvideContractUpdateLogicFactory;
import com.evnovia.node.app.service.mono.txns.contract.ContractSysDelTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.contract.ContractSysUndelTransitionLogic;
import com.evnovia.node.app.service.mono.txns.contract.ContractSysUndelTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.contract.helpers.DeletionLogic;
import com.evnovia.node.app.service.mono.txns.contract.helpers.DeletionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.ApproveAllowanceLogic;
import com.evnovia.node.app.service.mono.txns.crypto.ApproveAllowanceLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.AutoCreationLogic;
import com.evnovia.node.app.service.mono.txns.crypto.AutoCreationLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoApproveAllowanceTransitionLogic;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoApproveAllowanceTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoCreateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoCreateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoDeleteAllowanceTransitionLogic;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoDeleteAllowanceTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoDeleteTransitionLogic;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoDeleteTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoLogicModule_ProvideCryptoApproveAllowanceLogicFactory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoLogicModule_ProvideCryptoCreateLogicFactory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoLogicModule_ProvideCryptoDeleteAllowanceLogicFactory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoLogicModule_ProvideCryptoDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoLogicModule_ProvideCryptoTransferLogicFactory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoLogicModule_ProvideCryptoUpdateLogicFactory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoTransferTransitionLogic;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoTransferTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoUpdateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoUpdateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.DeleteAllowanceLogic;
import com.evnovia.node.app.service.mono.txns.crypto.DeleteAllowanceLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.HollowAccountFinalizationLogic;
import com.evnovia.node.app.service.mono.txns.crypto.HollowAccountFinalizationLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.validators.ApproveAllowanceChecks;
import com.evnovia.node.app.service.mono.txns.crypto.validators.ApproveAllowanceChecks_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.validators.CryptoCreateChecks;
import com.evnovia.node.app.service.mono.txns.crypto.validators.CryptoCreateChecks_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.validators.DeleteAllowanceChecks;
import com.evnovia.node.app.service.mono.txns.crypto.validators.DeleteAllowanceChecks_Factory;
import com.evnovia.node.app.service.mono.txns.customfees.CustomFeeSchedules;
import com.evnovia.node.app.service.mono.txns.customfees.FcmCustomFeeSchedules_Factory;
import com.evnovia.node.app.service.mono.txns.ethereum.EthereumLogicModule_ProvideEthereumTransactionLogicFactory;
import com.evnovia.node.app.service.mono.txns.ethereum.EthereumTransitionLogic;
import com.evnovia.node.app.service.mono.txns.ethereum.EthereumTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.file.FileAppendTransitionLogic;
import com.evnovia.node.app.service.mono.txns.file.FileAppendTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.file.FileCreateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.file.FileCreateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.file.FileDeleteTransitionLogic;
import com.evnovia.node.app.service.mono.txns.file.FileDeleteTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.file.FileLogicModule_ProvideFileAppendLogicFactory;
import com.evnovia.node.app.service.mono.txns.file.FileLogicModule_ProvideFileCreateLogicFactory;
import com.evnovia.node.app.service.mono.txns.file.FileLogicModule_ProvideFileDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.file.FileLogicModule_ProvideFileUpdateLogicFactory;
import com.evnovia.node.app.service.mono.txns.file.FileSysDelTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.file.FileSysUndelTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.file.FileUpdateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.file.FileUpdateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.network.FreezeTransitionLogic;
import com.evnovia.node.app.service.mono.txns.network.FreezeTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.network.NetworkLogicModule_ProvideDualStateFactory;
import com.evnovia.node.app.service.mono.txns.network.NetworkLogicModule_ProvideFreezeLogicFactory;
import com.evnovia.node.app.service.mono.txns.network.NetworkLogicModule_ProvideUncheckedSubLogicFactory;
import com.evnovia.node.app.service.mono.txns.network.NetworkLogicModule_ProvideUnzipActionFactory;
import com.evnovia.node.app.service.mono.txns.network.UncheckedSubmitTransitionLogic;
import com.evnovia.node.app.service.mono.txns.network.UncheckedSubmitTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.network.UpgradeActions;
import com.evnovia.node.app.service.mono.txns.network.UpgradeActions_Factory;
import com.evnovia.node.app.service.mono.txns.prefetch.PrefetchProcessor;
import com.evnovia.node.app.service.mono.txns.prefetch.PrefetchProcessor_Factory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleCreateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleCreateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleDeleteTransitionLogic;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleDeleteTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleExecutor;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleExecutor_Factory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleLogicModule_ProvideScheduleCreateLogicFactory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleLogicModule_ProvideScheduleDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleLogicModule_ProvideScheduleSignLogicFactory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleProcessing;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleProcessing_Factory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleSignTransitionLogic;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleSignTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleSigsVerifier;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleSigsVerifier_Factory;
import com.evnovia.node.app.service.mono.txns.span.ExpandHandleSpan;
import com.evnovia.node.app.service.mono.txns.span.ExpandHandleSpanMapAccessor;
import com.evnovia.node.app.service.mono.txns.span.ExpandHandleSpanMapAccessor_Factory;
import com.evnovia.node.app.service.mono.txns.span.SpanMapManager;
import com.evnovia.node.app.service.mono.txns.span.SpanMapManager_Factory;
import com.evnovia.node.app.service.mono.txns.submission.BasicSubmissionFlow;
import com.evnovia.node.app.service.mono.txns.submission.BasicSubmissionFlow_Factory;
import com.evnovia.node.app.service.mono.txns.submission.PlatformSubmissionManager;
import com.evnovia.node.app.service.mono.txns.submission.PlatformSubmissionManager_Factory;
import com.evnovia.node.app.service.mono.txns.submission.SemanticPrecheck;
import com.evnovia.node.app.service.mono.txns.submission.SemanticPrecheck_Factory;
import com.evnovia.node.app.service.mono.txns.submission.SolvencyPrecheck;
import com.evnovia.node.app.service.mono.txns.submission.SolvencyPrecheck_Factory;
import com.evnovia.node.app.service.mono.txns.submission.StagedPrechecks;
import com.evnovia.node.app.service.mono.txns.submission.StagedPrechecks_Factory;
import com.evnovia.node.app.service.mono.txns.submission.StructuralPrecheck;
import com.evnovia.node.app.service.mono.txns.submission.StructuralPrecheck_Factory;
import com.evnovia.node.app.service.mono.txns.submission.SubmissionModule_ProvideMaxProtoMsgDepthFactory;
import com.evnovia.node.app.service.mono.txns.submission.SubmissionModule_ProvideMaxSignedTxnSizeFactory;
import com.evnovia.node.app.service.mono.txns.submission.SyntaxPrecheck;
import com.evnovia.node.app.service.mono.txns.submission.SyntaxPrecheck_Factory;
import com.evnovia.node.app.service.mono.txns.submission.SystemPrecheck;
import com.evnovia.node.app.service.mono.txns.submission.SystemPrecheck_Factory;
import com.evnovia.node.app.service.mono.txns.submission.TransactionPrecheck;
import com.evnovia.node.app.service.mono.txns.submission.TransactionPrecheck_Factory;
import com.evnovia.node.app.service.mono.txns.submission.TxnResponseHelper;
import com.evnovia.node.app.service.mono.txns.submission.TxnResponseHelper_Factory;
import com.evnovia.node.app.service.mono.txns.token.AssociateLogic;
import com.evnovia.node.app.service.mono.txns.token.AssociateLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.BurnLogic;
import com.evnovia.node.app.service.mono.txns.token.BurnLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.CreateLogic;
import com.evnovia.node.app.service.mono.txns.token.CreateLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.DeleteLogic;
import com.evnovia.node.app.service.mono.txns.token.DeleteLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.DissociateLogic;
import com.evnovia.node.app.service.mono.txns.token.DissociateLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.FreezeLogic;
import com.evnovia.node.app.service.mono.txns.token.FreezeLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.GrantKycLogic;
import com.evnovia.node.app.service.mono.txns.token.GrantKycLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.MintLogic;
import com.evnovia.node.app.service.mono.txns.token.MintLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.PauseLogic;
import com.evnovia.node.app.service.mono.txns.token.PauseLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.RevokeKycLogic;
import com.evnovia.node.app.service.mono.txns.token.RevokeKycLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenAssociateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenAssociateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenBurnTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenBurnTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenCreateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenCreateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenDeleteTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenDeleteTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenDissociateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenDissociateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenFeeScheduleUpdateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenFeeScheduleUpdateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenFreezeTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenFreezeTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenGrantKycTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenGrantKycTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideAffectsExpiryOnlyFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideDissociationFactoryFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideFeesUpdateLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenAssocLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenBurnLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenCreateLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenDissocLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenFreezeLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenGrantLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenMintLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenPauseLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenRevokeLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenUnfreezeLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenUnpauseLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenUpdateLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenWipeLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenMintTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenMintTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenPauseTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenPauseTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenRevokeKycTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenRevokeKycTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenUnfreezeTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenUnfreezeTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenUnpauseTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenUnpauseTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenUpdateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenUpdateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenWipeTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenWipeTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.UnfreezeLogic;
import com.evnovia.node.app.service.mono.txns.token.UnfreezeLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.UnpauseLogic;
import com.evnovia.node.app.service.mono.txns.token.UnpauseLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.WipeLogic;
import com.evnovia.node.app.service.mono.txns.token.WipeLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.process.DissociationFactory;
import com.evnovia.node.app.service.mono.txns.token.validators.CreateChecks;
import com.evnovia.node.app.service.mono.txns.token.validators.CreateChecks_Factory;
import com.evnovia.node.app.service.mono.txns.util.PrngLogic;
import com.evnovia.node.app.service.mono.txns.util.PrngLogic_Factory;
import com.evnovia.node.app.service.mono.txns.util.UtilLogicModule_ProvidePrngLogicFactory;
import com.evnovia.node.app.service.mono.txns.util.UtilPrngTransitionLogic;
import com.evnovia.node.app.service.mono.txns.util.UtilPrngTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.validation.ContextOptionValidator;
import com.evnovia.node.app.service.mono.txns.validation.ContextOptionValidator_Factory;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;
import com.evnovia.node.app.service.mono.utils.EntityNum;
import com.evnovia.node.app.service.mono.utils.JvmSystemExits;
import com.evnovia.node.app.service.mono.utils.JvmSystemExits_Factory;
import com.evnovia.node.app.service.mono.utils.NamedDigestFactory;
import com.evnovia.node.app.service.mono.utils.Pause;
import com.evnovia.node.app.service.mono.utils.SystemExits;
import com.evnovia.node.app.service.mono.utils.accessors.AccessorFactory;
import com.evnovia.node.app.service.mono.utils.accessors.AccessorFactory_Factory;
import com.evnovia.node.app.spi.numbers.EvnoviaAccountNumbers;
import com.evnovia.node.app.spi.numbers.EvnoviaFileNumbers;
import com.evretor.api.proto.java.AccountID;
import com.evretor.api.proto.java.EvnoviaFunctionality;
import com.evretor.api.proto.java.ExchangeRateSet;
import com.evretor.api.proto.java.FileID;
import com.evretor.api.proto.java.TokenID;
import com.evretor.api.proto.java.TokenUpdateTransactionBody;
import com.evretor.api.proto.java.TransactionBody;
import com.evretor.api.proto.java.TransactionID;
import com.swirlds.common.crypto.Cryptography;
import com.swirlds.common.crypto.Hash;
import com.swirlds.common.crypto.Signature;
import com.swirlds.common.crypto.TransactionSignature;
import com.swirlds.common.notification.NotificationEngine;
import com.swirlds.common.notification.listeners.PlatformStatusChangeListener;
import com.swirlds.common.notification.listeners.ReconnectCompleteListener;
import com.swirlds.common.notification.listeners.StateWriteToDiskCompleteListener;
import com.swirlds.common.system.InitTrigger;
import com.swirlds.common.system.NodeId;
import com.swirlds.common.system.Platform;
import com.swirlds.common.system.SwirldDualState;
import com.swirlds.common.system.address.AddressBook;
import com.swirlds.common.system.state.notifications.IssListener;
import com.swirlds.common.system.state.notifications.NewRecoveredStateListener;
import com.swirlds.common.system.state.notifications.NewSignedStateListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import io.grpc.BindableService;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.inject.Provider;

import org.apache.commons.lang3.tuple.Pair;
import org.hyperledger.besu.datatypes.Address;
import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.contractvalidation.ContractValidationRule;
import org.hyperledger.besu.evm.frame.MessageFrame;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;
import org.hyperledger.besu.evm.precompile.PrecompiledContract;
import org.hyperledger.besu.evm.processor.ContractCreationProcessor;
import org.hyperledger.besu.evm.processor.MessageCallProcessor;

/**
 * Entry point for building the ServicesApp graph: the only way in is builder(), and every input
 * must be supplied through it before build().
 *
 * Warnings about unchecked and raw types are silenced for the whole class, so a wrong generic
 * argument on one of the Provider fields below will not be flagged. Check the type arguments by
 * hand when changing them.
 *
 * Dagger component holder for the services app. The outer class keeps no state, and all the wiring
 * lives in the nested ServicesApp implementation.
 *
 * The unchecked and rawtypes suppressions cover the raw Provider casts below. Those casts bind
 * concrete classes to the interface types their consumers declare.
 *
 * The raw Provider casts throughout produce unchecked warnings, which are suppressed here and on
 * the inner class.
 *
 * Holds the dependency wiring for the services application. Every binding is exposed as a
 * javax.inject Provider, and objects are built only when a provider's get() is first called.
 *
 * Root of the Dagger component. It only wires providers together. Each dependency is reached
 * through a javax.inject.Provider field, so objects are built on the first get() and not when the
 * graph is assembled.
 *
 * Generated dependency-injection component for the services application.
 *
 * This wrapper only nests the implementation class. It is final and adds no members of its own
 * here.
 */
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerServicesApp {
    // The private constructor stops callers from creating the outer class. The class exists only
    // to host builder() and the two nested classes, so builder() is the one way in.
    private DaggerServicesApp() {
    }

    // Each call returns a fresh Builder with all eight fields null, so two builders never share
    // inputs. Every build() call constructs a new ServicesAppImpl, so calling build() twice gives
    // two independent graphs, each with its own memoized instances of every DoubleCheck-wrapped
    // binding.
    public static ServicesApp.Builder builder() {
        return new Builder();
    }

    // Collects the eight inputs the graph cannot build by itself. Each setter stores its argument
    // after a null check and returns this for chaining. The setters can be called in any order.
    // Calling one again replaces the earlier value, so the last call wins. build() only reads the
    // fields, so changing the builder after build() has no effect on a component that already
    // exists.
    private static final class Builder implements ServicesApp.Builder {
        /**
         * Reaches the graph only through cryptoProvider, which initialize6 creates from this value
         * and hands to EventExpansion.
         */
        private Cryptography crypto;

        /**
         * Becomes initialHashProvider in initialize4, and its one consumer there is the record
         * stream manager factory.
         */
        private Hash initialHash;

        /**
         * Used in two ways. ServicesAppImpl keeps it in a final field for platform(), and
         * initialize wraps it in platformProvider. That provider feeds node info, the record
         * stream manager, the sync verifier, the submission manager, the signer, the print stream,
         * the ISS listener and the notification engine, among others.
         */
        private Platform platform;

        /**
         * Wrapped into consoleCreatorProvider at the end of initialize6 and read in initialize7 to
         * build the optional console print stream. That is why initialize7 has to run after
         * initialize6.
         */
        private StateModule.ConsoleCreator consoleCreator;

        /**
         * Kept as a final field for nodeId() and also wrapped as selfIdProvider in initialize6.
         * The gRPC starter, the status-change listener, the signed-state listener and the
         * recovered-state listener all receive this one NodeId object through that provider.
         */
        private NodeId selfId;

        /**
         * A null is rejected, but any other string is accepted. The value reaches the graph
         * through staticAccountMemoProvider in initialize4, and its one consumer is the record
         * stream manager.
         */
        private String staticAccountMemo;

        /**
         * Wrapped as initTriggerProvider in initialize4. It goes to the record stream manager and
         * to the optional recovered-state listener built in initialize7.
         */
        private InitTrigger initTrigger;

        /**
         * Only this builder input reaches StandardizedPropertySources, through
         * bootstrapPropsProvider. The BootstrapProperties binding used by the ledgers and stores
         * is a separate instance built with no arguments, so changing this argument does not
         * change what those consumers read.
         */
        private PropertySource bootstrapProps;

        /**
         * Preconditions.checkNotNull throws NullPointerException at the moment of the call, so a
         * null input fails here rather than later in build(). The same check guards each of the
         * other seven setters.
         */
        @Override
        public Builder crypto(Cryptography crypto) {
            this.crypto = Preconditions.checkNotNull(crypto);
            return this;
        }

        /**
         * The hash is stored unchanged. It takes part in wiring only when initialize4 passes it to
         * the record stream manager factory.
         */
        @Override
        public Builder initialHash(Hash initialHash) {
            this.initialHash = Preconditions.checkNotNull(initialHash);
            return this;
        }

        /**
         * The same Platform object ends up in two places: the final platform field that platform()
         * returns, and platformProvider, which every platform-dependent factory in the graph
         * captures.
         */
        @Override
        public Builder platform(Platform platform) {
            this.platform = Preconditions.checkNotNull(platform);
            return this;
        }

        /**
         * The console creator is called only when initialize7's print-stream provider is first
         * asked for a value. Storing it here does not create a console.
         */
        @Override
        public Builder consoleCreator(StateModule.ConsoleCreator consoleCreator) {
            this.consoleCreator = Preconditions.checkNotNull(consoleCreator);
            return this;
        }

        /**
         * The NodeId is held by reference. nodeId() and selfIdProvider return this same object, so
         * callers comparing identities see the same instance in both places.
         */
        @Override
        public Builder selfId(NodeId selfId) {
            this.selfId = Preconditions.checkNotNull(selfId);
            return this;
        }

        /**
         * The memo is a plain String with no further checks at this point. Any validation of its
         * content is left to whatever the record stream manager does with it.
         */
        @Override
        public Builder staticAccountMemo(String staticAccountMemo) {
            this.staticAccountMemo = Preconditions.checkNotNull(staticAccountMemo);
            return this;
        }

        /**
         * The trigger value reaches two factories in initialize4 and initialize7. Which
         * recovered-state listener, if any, gets built is decided inside the state module factory,
         * not here.
         */
        @Override
        public Builder initTrigger(InitTrigger initTrigger) {
            this.initTrigger = Preconditions.checkNotNull(initTrigger);
            return this;
        }

        /**
         * A null is rejected at once. This is the builder input that initialize wraps into
         * bootstrapPropsProvider for the standardized property sources.
         */
        @Override
        public Builder bootstrapProps(PropertySource bootstrapProps) {
            this.bootstrapProps = Preconditions.checkNotNull(bootstrapProps);
            return this;
        }

        /**
         * Checks the eight fields in declaration order. Preconditions.checkBuilderRequirement
         * throws IllegalStateException naming the class of the first one still null, so if both
         * platform and selfId are missing the message names Platform only. Once every check
         * passes, all eight values go to the ServicesAppImpl constructor, which wires everything
         * before returning. Any failure inside a factory's create call therefore surfaces from
         * build() itself.
         */
        @Override
        public ServicesApp build() {
            Preconditions.checkBuilderRequirement(crypto, Cryptography.class);
            Preconditions.checkBuilderRequirement(initialHash, Hash.class);
            Preconditions.checkBuilderRequirement(platform, Platform.class);
            Preconditions.checkBuilderRequirement(consoleCreator, StateModule.ConsoleCreator.class);
            Preconditions.checkBuilderRequirement(selfId, NodeId.class);
            Preconditions.checkBuilderRequirement(staticAccountMemo, String.class);
            Preconditions.checkBuilderRequirement(initTrigger, InitTrigger.class);
            Preconditions.checkBuilderRequirement(bootstrapProps, PropertySource.class);
            return new ServicesAppImpl(crypto, initialHash, platform, consoleCreator, selfId, staticAccountMemo, initTrigger, bootstrapProps);
        }
    }

    /**
     * Holds the node's id, platform and bootstrap properties directly. Everything else is reached
     * through a Provider field, so each object is obtained by calling get() rather than being held
     * by the component itself.
     *
   * Holds one Provider per binding the app exposes or needs internally. Only selfId, platform and
   * bootstrapProps are final. Every Provider field is non-final and stays null until an initialize
   * step assigns it, so no provider should be read before the constructor returns.
     *
     * The component implementation keeps one provider field per binding. Those wrapped in
     * DoubleCheck hand out a single, lazily built instance. The rest build a new value on every
     * get().
     *
   * Component implementation behind ServicesApp. Each field holds the provider for one binding.
   * Most are wrapped in DoubleCheck, which memoizes the first value, so every consumer shares one
   * instance per component.
     *
   * Holds one provider per binding. The initialize methods assign them in dependency order, since
   * each factory takes the providers it needs at the moment it is created.
     *
   * Holds one Provider field per binding. Factories capture the Provider object they are handed
   * when they are created, not the field, so a field that is still null at that moment stays null
   * inside the factory. Every field must therefore be assigned before any provider that takes it
   * is created.
     *
     * Implements ServicesApp by handing each accessor to a provider field or to a value stored at
     * construction. The fields are filled in before use. This class only reads them afterwards.
     *
   * Each accessor below hands out an interface type from a provider of a concrete class. Swapping
   * an implementation means changing the provider field's type, not the accessor's signature.
     */
  // Holds one javax.inject.Provider per binding. The fields are not final and start as null, so
  // each must be assigned before its get() is first called, or that call throws
  // NullPointerException. Whether get() hands back a new object or a shared one depends on the
  // binding behind it, not on these fields.
  //
  // This class holds one Provider field per binding. After initialize, each field holds either a
  // memoized provider or a plain factory that builds anew on every get().
    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    private static final class ServicesAppImpl implements ServicesApp {
        // Read only by nodeId(). The same object is also wrapped later in selfIdProvider, so both
        // paths hand out one NodeId.
        private final NodeId selfId;

        // Returned by platform() without going through a provider. initialize separately wraps the
        // constructor argument as platformProvider for factories that take a Provider<Platform>.
        private final Platform platform;

        // Returned by bootstrapProps() as the exact object the builder received. It is distinct
        // from the BootstrapProperties instance that bootstrapPropertiesProvider builds.
        private final PropertySource bootstrapProps;

        private final ServicesAppImpl servicesAppImpl = this;

        // Memoized in initialize from a factory with no dependencies, so hashLogger() returns one
        // HashLogger per component.
        private Provider<HashLogger> hashLoggerProvider;

        // One map of recent history keyed by TransactionID. The expiry manager, the record cache
        // and the transaction charging policy agent all receive this same memoized instance, so an
        // entry written by one of them is visible to the others.
        private Provider<Map<TransactionID, TxnIdRecentHistory>> txnHistoriesProvider;

        // The root of the working-state bindings. The payer-records, network-context, accounts,
        // entity-id, token-association, tokens, NFTs, schedules, aliases, staking-info, storage,
        // special-files, topics, address-book, midnight-rates, sequence-number and running-hash
        // suppliers are all derived from this one memoized MutableStateChildren. workingState()
        // returns the same object.
        private Provider<MutableStateChildren> provideWorkingStateProvider;

        // A supplier rather than a value. Consumers hold the supplier and read payer records
        // through it when they need them. The expiry manager, expiring creations and backing
        // accounts share this one memoized supplier.
        private Provider<Supplier<RecordsStorageAdapter>> providePayerRecordsProvider;

        // Built from the transaction histories map and the payer-records supplier. The standard
        // process logic and the entities initialization flow both use this same memoized manager.
        private Provider<ExpiryManager> expiryManagerProvider;

        // The network-context supplier is one of the most widely shared bindings. Invariant
        // checks, consensus time tracking, staking, the accounts ledger, file updates, freeze
        // logic, the block manager and the network context manager all read through it.
        private Provider<Supplier<MerkleNetworkContext>> provideWorkingNetworkCtxProvider;

        private Provider<InvariantChecks> invariantChecksProvider;

        // Maps Ethereum transaction data to its signatures. The span map manager in initialize4 is
        // its only consumer in this class.
        private Provider<Function<EthTxData, EthTxSigs>> provideSigsFunctionProvider;

        private Provider<Platform> platformProvider;

        // Derived from platformProvider in initialize and memoized. Charging, the transaction
        // context, option validation, crypto create and update checks, contract create and update,
        // the query-payment test and the answer flow all share this NodeInfo, and nodeInfo()
        // returns it too.
        private Provider<NodeInfo> provideNodeInfoProvider;

        private Provider<PropertySource> bootstrapPropsProvider;

        // No dependencies. It is memoized before StandardizedPropertySources captures it, so that
        // object always sees the same screened system-file properties instance.
        private Provider<ScreenedSysFileProps> screenedSysFilePropsProvider;

        private Provider<ScreenedNodeFileProps> screenedNodeFilePropsProvider;

        // This provider is not memoized. Every direct get() would build a new
        // StandardizedPropertySources. Sharing depends on reading it through
        // bindPropertySourcesProvider, which wraps it in DoubleCheck.
        private Provider<StandardizedPropertySources> standardizedPropertySourcesProvider;

        // The memoized view of the standardized property sources. The property-source factory and
        // the config callbacks in initialize4 both read this one instance.
        private Provider<PropertySources> bindPropertySourcesProvider;

        // The PropertySource that most configuration consumers take. Account, Evnovia, file and
        // node-local numbers, global dynamic properties, the record cache factory, network info,
        // staking and the system-file key all derive from it.
        private Provider<PropertySource> providePropertySourceProvider;

        private Provider<AccountNumbers> accountNumbersProvider;

        private Provider<EvnoviaNumbers> evnoviaNumbersProvider;

        // Built from the Evnovia numbers and the property source. Nearly every later factory
        // captures this provider, and globalDynamicProperties() returns the same instance, so a
        // change visible through it is seen by all of them.
        private Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider;

        private Provider<FeeDistribution> feeDistributionProvider;

        private Provider<FileNumbers> fileNumbersProvider;

        private Provider<EntityNumbers> entityNumbersProvider;

        private Provider<SystemOpPolicies> systemOpPoliciesProvider;

        // Built from the account numbers viewed as EvnoviaAccountNumbers plus the system-op
        // policies. Ledger charging and the solvency precheck both see it as FeeExemptions.
        private Provider<StandardExemptions> standardExemptionsProvider;

        private Provider<Supplier<AccountStorageAdapter>> provideWorkingAccountsProvider;

        // Consumers see this memoized object as NarratedCharging: expiring creations, the basic
        // transaction context and the fee charging policy in initialize6 all hold this one
        // instance.
        private Provider<NarratedLedgerCharging> narratedLedgerChargingProvider;

        // Built with no dependencies and exposed as HbarCentExchange. The transaction context,
        // live prices, the gas calculator, storage fee charging, precompile pricing, the fee
        // calculator, currency callbacks and the rates manager all share this one exchange.
        private Provider<BasicHbarCentExchange> basicHbarCentExchangeProvider;

        // Most consumers receive this object as EntityCreator through a raw cast. The HTS and PRNG
        // precompile factories in initialize3 receive the uncast provider, but the memoized
        // instance is the same.
        private Provider<ExpiringCreations> expiringCreationsProvider;

        private Provider<SideEffectsTracker> sideEffectsTrackerProvider;

        private Provider<EntityIdSource> provideWorkingEntityIdSourceProvider;

        // The most widely used binding in the graph. It is cast to Provider<TransactionContext>
        // almost everywhere it is passed, and every one of those consumers shares this single
        // memoized context.
        private Provider<BasicTransactionContext> basicTransactionContextProvider;

        private Provider<ContextOptionValidator> contextOptionValidatorProvider;

        // Built from the working accounts and payer records. It is handed out as
        // BackingStore<AccountID, EvnoviaAccount> to the account store, the accounts ledger,
        // account GC, the treasury cloner, the blocklist creator and the diligence screen, and
        // backingAccounts() returns it.
        private Provider<BackingAccounts> backingAccountsProvider;

        private Provider<AccountStore> accountStoreProvider;

        // One memoized UsageLimits also serves as ContractStorageLimits for the size-limited
        // storage. Creation logics, the ledgers and entity gauges all read the same counters.
        private Provider<UsageLimits> usageLimitsProvider;

        private Provider<Supplier<TokenRelStorageAdapter>> provideWorkingTokenAssociationsProvider;

        private Provider<TokenRelsLinkManager> tokenRelsLinkManagerProvider;

        // Built with no arguments, so it does not read the builder's bootstrapProps. The token-rel
        // supplier, NFT and link managers, account supplier, accounts ledger, block manager,
        // global static properties, migration records and transaction manager use this instance.
        private Provider<BootstrapProperties> bootstrapPropertiesProvider;

        private Provider<Supplier<EvnoviaTokenRel>> provideTokenRelSupplierProvider;

        // Token relationships are keyed by a Pair of AccountID and TokenID. Elsewhere the same
        // memoized ledger is cast to BackingStore of that key for the typed token store and the
        // store initialization flow.
        private Provider<TransactionalLedger<Pair<AccountID, TokenID>, TokenRelProperty, EvnoviaTokenRel>> provideTokenRelsLedgerProvider;

        private Provider<Supplier<MerkleMapLike<EntityNum, MerkleToken>>> provideWorkingTokensProvider;

        private Provider<Supplier<UniqueTokenMapAdapter>> provideWorkingNftsProvider;

        private Provider<UniqueTokensLinkManager> uniqueTokensLinkManagerProvider;

        // One memoized NFT ledger keyed by NftId. The token store, transfer logic, typed token
        // store and store initialization all share it, the last two through a raw cast to
        // BackingStore<NftId, UniqueTokenAdapter>.
        private Provider<TransactionalLedger<NftId, NftProperty, UniqueTokenAdapter>> provideNftsLedgerProvider;

        private Provider<TransactionalLedger<TokenID, TokenProperty, MerkleToken>> provideTokensLedgerProvider;

        private Provider<EvnoviaTokenStore> evnoviaTokenStoreProvider;

        private Provider<Supplier<ScheduledTransactions>> provideWorkingSchedulesProvider;

        private Provider<EvnoviaScheduleStore> evnoviaScheduleStoreProvider;

        private Provider<RecordCacheFactory> recordCacheFactoryProvider;

        // A Guava Cache keyed by TransactionID with Boolean values, built by the record cache
        // factory. Its one consumer here is the record cache.
        private Provider<Cache<TransactionID, Boolean>> provideCacheProvider;

        // Shared by the records historian, the transaction-record query usage, the fast-path
        // answers, the syntax precheck, the submission manager, the transaction manager and the
        // standard process logic.
        private Provider<RecordCache> recordCacheProvider;

        private Provider<ConsensusTimeTracker> consensusTimeTrackerProvider;

        private Provider<Supplier<Map<ByteString, EntityNum>>> provideWorkingAliasesProvider;

        private Provider<AliasManager> aliasManagerProvider;

        // The handle-time throttling shared by the records historian, world state, both fee
        // multiplier sources, config and throttle callbacks, the network context manager, network
        // utilization and throttle gauges.
        private Provider<FunctionalityThrottling> provideHandleThrottlingProvider;

        private Provider<TxnAwareRecordsHistorian> txnAwareRecordsHistorianProvider;

        private Provider<Supplier<EvnoviaAccount>> provideAccountSupplierProvider;

        private Provider<StakePeriodManager> stakePeriodManagerProvider;

        private Provider<Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>>> provideWorkingStakingInfoProvider;

        private Provider<StakeInfoManager> stakeInfoManagerProvider;

        private Provider<RewardCalculator> rewardCalculatorProvider;

        private Provider<StakeChangeManager> stakeChangeManagerProvider;

        // The accounts ledger. It depends on staking helpers that are themselves built from the
        // same network context and staking-info suppliers, so reward and stake changes computed
        // during a ledger commit use the same managers that queries later read.
        private Provider<TransactionalLedger<AccountID, AccountProperty, EvnoviaAccount>> provideAccountsLedgerProvider;

        private Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider;

        private Provider<SigImpactHistorian> sigImpactHistorianProvider;

        private Provider<NetworkInfo> networkInfoProvider;

        private Provider<Supplier<StateView>> provideStateViewsProvider;

        private Provider<AutoCreationLogic> autoCreationLogicProvider;

        private Provider<TransferLogic> transferLogicProvider;

        // The central ledger that crypto create, update, delete and transfer, contract update and
        // delete, topic update, token update, the legacy contract handler and the transaction
        // manager all mutate. One memoized instance keeps their changes in one place.
        private Provider<EvnoviaLedger> provideEvnoviaLedgerProvider;

        private Provider<WorldLedgers> provideWorldLedgersProvider;

        private Provider<NonHapiFeeCharging> nonHapiFeeChargingProvider;

        private Provider<RecordedStorageFeeCharging> recordedStorageFeeChargingProvider;

        // The upserter and remover at this line and the next come from factories with no inputs.
        // Both are memoized and passed only into the size-limited storage.
        private Provider<SizeLimitedStorage.IterableStorageUpserter> provideStorageUpserterProvider;

        private Provider<SizeLimitedStorage.IterableStorageRemover> provideStorageRemoverProvider;

        private Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> provideWorkingContractStorageProvider;

        private Provider<SizeLimitedStorage> sizeLimitedStorageProvider;

        private Provider<Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>>> provideWorkingStorageProvider;

        // The memoized entity access, which the code cache, world state, contract-call logic and
        // call-local answer see as EntityAccess. Contract execution paths therefore read ledger
        // state through one object.
        private Provider<MutableEntityAccess> mutableEntityAccessProvider;

        private Provider<NodeLocalProperties> nodeLocalPropertiesProvider;

        private Provider<CodeCache> codeCacheProvider;

        private Provider<EvnoviaWorldState> evnoviaWorldStateProvider;

        private Provider<TransactionRecordService> transactionRecordServiceProvider;

        private Provider<Supplier<Instant>> provideConsensusTimeProvider;

        // A map from String to byte array over the working storage. Both the file data map and the
        // metadata map are derived from it, and the entity expiries binding in initialize4 reads
        // it as well.
        private Provider<Map<String, byte[]>> provideBlobStoreProvider;

        private Provider<Map<FileID, byte[]>> provideDataMapProvider;

        private Provider<Map<FileID, HFileMeta>> provideMetadataMapProvider;

        private Provider<Supplier<MerkleSpecialFiles>> provideWorkingSpecialFilesProvider;

        // Tiered file system, handed out as EvnoviaFs to usage prices, file and system
        // delete/undelete logics, contract create, the characteristics factory and state
        // initialization. It is also used directly by the hybrid resource loader and the system
        // files manager.
        private Provider<TieredEvnoviaFs> tieredEvnoviaFsProvider;

        private Provider<BasicFcfsUsagePrices> basicFcfsUsagePricesProvider;

        private Provider<GasPriceMultiplierSource> gasPriceMultiplierSourceProvider;

        private Provider<TxnRateFeeMultiplierSource> txnRateFeeMultiplierSourceProvider;

        // Combines exactly two sources, the gas-price and transaction-rate multipliers. Live
        // prices, config and throttle callbacks, the network context manager and network
        // utilization all read through this one MultiplierSources.
        private Provider<MultiplierSources> provideMultiplierSourcesProvider;

        // Built from the exchange, usage prices, multipliers and the transaction context. The
        // call-local processor factory, both transaction processors and the PRNG precompile all
        // price gas from this one source.
        private Provider<LivePricesSource> livePricesSourceProvider;

        /**
         * Note the two gas calculator entries. This Provider yields GasCalculatorEvnoviaV22 itself,
         * while the next one is typed only as the Besu GasCalculator interface, so code using the
         * next one sees only the interface methods.
         */
        private Provider<GasCalculatorEvnoviaV22> gasCalculatorEvnoviaV22Provider;

        /**
         * This single gas calculator is passed to every EVM version, precompile and operation
         * wired in this class, so a change to it affects all of them at once.
         */
        // The one gas calculator provider is passed to operations and processors of every contract
        // version below. Whatever it returns is shared by v0.30, v0.34 and v0.38.
        private Provider<GasCalculator> bindEvnoviaGasCalculatorV20Provider;

        // The three v0.30 log operations at this line and the two that follow are memoized
        // individually. Log3 is declared later in the class and Log4 is created in initialize2,
        // and all five are added to the 19-entry v0.30 operation set in initialize4.
        private Provider<Operation> provideLog0OperationProvider;

        private Provider<Operation> provideLog1OperationProvider;

        private Provider<Operation> provideLog2OperationProvider;

    // Wraps the legacy smart-contract request handler for system undelete. The contract undelete
    // logic in initialize4 is its one consumer.
    private Provider<ContractSysUndelTransitionLogic.LegacySystemUndeleter> provideLegacySystemUndeleterProvider;

    private Provider<ContractSysUndelTransitionLogic> contractSysUndelTransitionLogicProvider;

    // A factory that is not memoized and yields a List of TransitionLogic combining file and
    // contract undelete. The transition map reads it under SystemUndelete.
    private Provider<List<TransitionLogic>> provideSystemUndeleteLogicProvider;

    private Provider<FileUpdateTransitionLogic> fileUpdateTransitionLogicProvider;

    // Each file provide*LogicProvider field is a list-producing factory that is not memoized. Only
    // the transition map in initialize5 reads them, and the lookup built from that map is
    // memoized, so each list is built once in practice.
    private Provider<List<TransitionLogic>> provideFileUpdateLogicProvider;

    private Provider<FileCreateTransitionLogic> fileCreateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideFileCreateLogicProvider;

    private Provider<FileDeleteTransitionLogic> fileDeleteTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideFileDeleteLogicProvider;

    private Provider<FileAppendTransitionLogic> fileAppendTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideFileAppendLogicProvider;

    // Typed token store built over the account store and the three ledgers cast to BackingStore.
    // Create, fee-schedule update, freeze, KYC, delete, mint, burn, wipe, associate, dissociate,
    // pause and allowance logics all share it.
    private Provider<TypedTokenStore> typedTokenStoreProvider;

    private Provider<CreateLogic> createLogicProvider;

    private Provider<CreateChecks> createChecksProvider;

    private Provider<TokenCreateTransitionLogic> tokenCreateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenCreateLogicProvider;

    // Not memoized. Each get() asks the store module again for the treasury-wildcards flag from
    // the property source, which makes it the only Boolean binding in the class.
    private Provider<Boolean> provideAreTreasuryWildcardsEnabledProvider;

    // A predicate over TokenUpdateTransactionBody, memoized in initialize4 and captured by the
    // token update logic.
    private Provider<Predicate<TokenUpdateTransactionBody>> provideAffectsExpiryOnlyProvider;

    private Provider<TokenUpdateTransitionLogic> tokenUpdateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenUpdateLogicProvider;

    private Provider<TokenFeeScheduleUpdateTransitionLogic> tokenFeeScheduleUpdateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideFeesUpdateLogicProvider;

    // Freeze and unfreeze logic are not memoized. Each get() builds new logic over the shared
    // typed token store and account store, but the transition logics that capture them are
    // memoized.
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

    // Crypto create validation built from dynamic properties, option validation, working accounts,
    // node info and the alias manager.
    private Provider<CryptoCreateChecks> cryptoCreateChecksProvider;

    private Provider<CryptoCreateTransitionLogic> cryptoCreateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideCryptoCreateLogicProvider;

    private Provider<CryptoUpdateTransitionLogic> cryptoUpdateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideCryptoUpdateLogicProvider;

    private Provider<CryptoDeleteTransitionLogic> cryptoDeleteTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideCryptoDeleteLogicProvider;

    private Provider<CryptoTransferTransitionLogic> cryptoTransferTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideCryptoTransferLogicProvider;

    private Provider<ApproveAllowanceChecks> approveAllowanceChecksProvider;

    // The allowance logic and both allowance transition logics are left unmemoized. A new
    // transition object is built whenever its list provider runs, while the checks it uses are
    // memoized.
    private Provider<ApproveAllowanceLogic> approveAllowanceLogicProvider;

    private Provider<CryptoApproveAllowanceTransitionLogic> cryptoApproveAllowanceTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideCryptoApproveAllowanceLogicProvider;

    private Provider<DeleteAllowanceChecks> deleteAllowanceChecksProvider;

    private Provider<DeleteAllowanceLogic> deleteAllowanceLogicProvider;

    private Provider<CryptoDeleteAllowanceTransitionLogic> cryptoDeleteAllowanceTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideCryptoDeleteAllowanceLogicProvider;

    // Together with the dual-state supplier, this feeds UpgradeActions. UpgradeActions is then
    // shared by freeze logic, the reconnect and write-to-disk listeners and upgradeActions().
    private Provider<UpgradeActions.UnzipAction> provideUnzipActionProvider;

    // Built with no dependencies. dualStateAccessor() and the dual-state supplier both return this
    // one accessor, so a dual state set through the accessor is what the supplier yields.
    private Provider<DualStateAccessor> dualStateAccessorProvider;

    private Provider<Supplier<SwirldDualState>> provideDualStateProvider;

    private Provider<UpgradeActions> upgradeActionsProvider;

    private Provider<FreezeTransitionLogic> freezeTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideFreezeLogicProvider;

    private Provider<UncheckedSubmitTransitionLogic> uncheckedSubmitTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideUncheckedSubLogicProvider;

    // Contract-create processor built over world state, live prices, the code cache, the gas
    // calculator and both processor maps. The message-call map is already bound when initialize5
    // creates it.
    private Provider<CreateEvmTxProcessor> createEvmTxProcessorProvider;

    private Provider<ContractCreateTransitionLogic> contractCreateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideContractCreateLogicProvider;

    // Deletion logic is not memoized. It is built inside the memoized contract-delete transition
    // logic when that logic is first constructed.
    private Provider<DeletionLogic> deletionLogicProvider;

    private Provider<ContractDeleteTransitionLogic> contractDeleteTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideContractDeleteLogicProvider;

    // Wraps the contract-call transition logic from initialize4. The span map manager and Ethereum
    // logic receive that same memoized call logic, so all three paths share one instance.
    private Provider<List<TransitionLogic>> provideContractCallLogicProvider;

    // Not memoized, and it takes the full dependency list directly. The contract-update logic list
    // is therefore built inside the module factory rather than from a separate memoized transition
    // logic.
    private Provider<List<TransitionLogic>> provideContractUpdateLogicProvider;

    // Customizes synthetic creations using the accounts ledger. The Ethereum transition logic is
    // its one consumer.
    private Provider<SynthCreationCustomizer> synthCreationCustomizerProvider;

    private Provider<EthereumTransitionLogic> ethereumTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideEthereumTransactionLogicProvider;

    // Shared by the in-handle activation helper and the schedule signature verifier, so both
    // compute key characteristics the same way.
    private Provider<CharacteristicsFactory> characteristicsFactoryProvider;

    private Provider<InHandleActivationHelper> provideActivationHelperProvider;

    // Built from the accessor factory. Schedule processing and the create and sign logics share
    // this one executor.
    private Provider<ScheduleExecutor> scheduleExecutorProvider;

    private Provider<ScheduleSigsVerifier> scheduleSigsVerifierProvider;

    // Schedule processing is shared by the create and sign logics and by the standard process
    // logic, which runs scheduled work outside individual transactions.
    private Provider<ScheduleProcessing> scheduleProcessingProvider;

    private Provider<ScheduleCreateTransitionLogic> scheduleCreateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideScheduleCreateLogicProvider;

    private Provider<ScheduleSignTransitionLogic> scheduleSignTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideScheduleSignLogicProvider;

    private Provider<ScheduleDeleteTransitionLogic> scheduleDeleteTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideScheduleDeleteLogicProvider;

    // The topics supplier feeds the topic store and the update, delete and submit-message logics,
    // so all topic changes go through one memoized supplier.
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

    // Wraps the 42-entry map. Because the lookup is memoized, every list factory in the map runs
    // once, when the lookup is first built. The transition runner, the semantic precheck and the
    // prefetch processor all resolve logics through this one lookup.
    private Provider<TransitionLogicLookup> transitionLogicLookupProvider;

    // The runner receives the entity-id source, the transaction context and the lookup. It is then
    // cast to TransactionLastStep for the requested transition.
    private Provider<TransitionRunner> transitionRunnerProvider;

    private Provider<RequestedTransition> requestedTransitionProvider;

    private Provider<NonPayerKeysScreen> nonPayerKeysScreenProvider;

    private Provider<FeeChargingPolicy> feeChargingPolicyProvider;

    private Provider<AwareNodeDiligenceScreen> awareNodeDiligenceScreenProvider;

    // Built from the fee calculator, charging policy, context, state views, diligence screen and
    // transaction histories. Network utilization and the top-level transition both receive this
    // one agent.
    private Provider<TxnChargingPolicyAgent> txnChargingPolicyAgentProvider;

    private Provider<NetworkUtilization> networkUtilizationProvider;

    private Provider<HollowAccountFinalizationLogic> hollowAccountFinalizationLogicProvider;

    // The top-level and triggered transitions are cast to Runnable when passed to the transaction
    // manager. The manager sees them only through that interface.
    private Provider<TopLevelTransition> topLevelTransitionProvider;

    private Provider<TriggeredTransition> triggeredTransitionProvider;

    private Provider<TreasuryCloner> treasuryClonerProvider;

    private Provider<BackedSystemAccountsCreator> backedSystemAccountsCreatorProvider;

    private Provider<BlocklistAccountCreator> blocklistAccountCreatorProvider;

    private Provider<MigrationRecordsManager> migrationRecordsManagerProvider;

    // The transaction manager composes both transitions, the record cache, the ledger, the
    // historians, migration records, record streaming, the block manager, the reward calculator
    // and the blocklist creator.
    private Provider<ServicesTxnManager> servicesTxnManagerProvider;

    private Provider<ExecutionTimeTracker> executionTimeTrackerProvider;

    // The object that logic() returns. It ties together expiry, invariant checks, span expansion,
    // consensus time tracking, auto-expiry, the transaction manager, schedule processing,
    // execution timing, record streaming, the current view and the record cache.
    private Provider<StandardProcessLogic> standardProcessLogicProvider;

    // Wraps the builder's Cryptography in an InstanceFactory, so every get() returns that exact
    // object with no memoization layer.
    private Provider<Cryptography> cryptoProvider;

    private Provider<ExpansionHelper> provideExpansionHelperProvider;

    private Provider<SigReqsManager> sigReqsManagerProvider;

    private Provider<PrefetchProcessor> prefetchProcessorProvider;

    // Built from the cryptography, signature-requirements manager, span expansion and prefetch
    // processor, and returned by eventExpansion().
    private Provider<EventExpansion> eventExpansionProvider;

    private Provider<FeeSchedulesManager> feeSchedulesManagerProvider;

    private Provider<Consumer<ExchangeRateSet>> provideExchangeRateSetUpdateProvider;

    private Provider<IntFunction<BiPredicate<ExchangeRates, ExchangeRateSet>>> provideLimitChangeTestFactoryProvider;

    private Provider<TxnAwareRatesManager> txnAwareRatesManagerProvider;

    // The interceptor collection at this line comes from a factory that is not memoized. The set
    // provider on the next line wraps it in a SetFactory with one collection contribution, and the
    // memoized state initialization flow is what finally reads it.
    private Provider<Set<FileUpdateInterceptor>> provideFileUpdateInterceptorsProvider;

    private Provider<Set<FileUpdateInterceptor>> setOfFileUpdateInterceptorProvider;

    private Provider<StateInitializationFlow> stateInitializationFlowProvider;

    private Provider<StoreInitializationFlow> storeInitializationFlowProvider;

    private Provider<EntitiesInitializationFlow> entitiesInitializationFlowProvider;

    // Combines the state, store and entities initialization flows. initializationFlow() returns
    // this memoized object.
    private Provider<ServicesInitFlow> servicesInitFlowProvider;

    private Provider<VirtualMapFactory> provideVirtualMapFactoryProvider;

    private Provider<GlobalStaticProperties> globalStaticPropertiesProvider;

    private Provider<Pause> providePauseProvider;

    // Memoized JVM exits. systemExits() returns it, and the balances exporter sees it as
    // SystemExits.
    private Provider<JvmSystemExits> jvmSystemExitsProvider;

    // The second path to the builder's NodeId after the final selfId field. Both paths return the
    // same object.
    private Provider<NodeId> selfIdProvider;

    private Provider<Consumer<Thread>> provideHookAdderProvider;

    private Provider<GetExecTimeAnswer> getExecTimeAnswerProvider;

    private Provider<GetTxnRecordAnswer> getTxnRecordAnswerProvider;

    private Provider<GetTxnReceiptAnswer> getTxnReceiptAnswerProvider;

    private Provider<GetVersionInfoAnswer> getVersionInfoAnswerProvider;

    private Provider<GetFastTxnRecordAnswer> getFastTxnRecordAnswerProvider;

    private Provider<GetAccountDetailsAnswer> getAccountDetailsAnswerProvider;

    // Groups six meta answers. The account-details answer is not memoized, but MetaAnswers is, so
    // one details answer is built for it.
    private Provider<MetaAnswers> metaAnswersProvider;

    private Provider<GetLiveHashAnswer> getLiveHashAnswerProvider;

    private Provider<GetStakersAnswer> getStakersAnswerProvider;

    private Provider<GetAccountInfoAnswer> getAccountInfoAnswerProvider;

    private Provider<GetAccountBalanceAnswer> getAccountBalanceAnswerProvider;

    private Provider<GetAccountRecordsAnswer> getAccountRecordsAnswerProvider;

    private Provider<CryptoAnswers> cryptoAnswersProvider;

    private Provider<QueryFeeCheck> queryFeeCheckProvider;

    private Provider<SyntaxPrecheck> syntaxPrecheckProvider;

    private Provider<TransactionThrottling> transactionThrottlingProvider;

    private Provider<SystemPrecheck> systemPrecheckProvider;

    private Provider<SemanticPrecheck> semanticPrecheckProvider;

    private Provider<Predicate<TransactionBody>> provideQueryPaymentTestProvider;

    private Provider<PrecheckKeyReqs> precheckKeyReqsProvider;

    private Provider<PrecheckVerifier> precheckVerifierProvider;

    private Provider<SolvencyPrecheck> solvencyPrecheckProvider;

    // Not memoized. Each get() reads the maximum signed transaction size again from the platform
    // provider, and the memoized structural precheck reads it once when it is built.
    private Provider<Integer> provideMaxSignedTxnSizeProvider;

    private Provider<StructuralPrecheck> structuralPrecheckProvider;

    // Runs syntax, system, semantic, solvency and structural prechecks. They are passed in that
    // order to StagedPrechecks.
    private Provider<StagedPrechecks> stagedPrechecksProvider;

    private Provider<ContextPlatformStatus> contextPlatformStatusProvider;

    private Provider<TransactionPrecheck> transactionPrecheckProvider;

    // Submits transactions to the platform, tracks them in the record cache and records speed
    // metrics. Both the submission flow and the answer flow use it.
    private Provider<PlatformSubmissionManager> platformSubmissionManagerProvider;

    private Provider<BasicSubmissionFlow> basicSubmissionFlowProvider;

    private Provider<TxnResponseHelper> txnResponseHelperProvider;

    private Provider<QueryHeaderValidity> queryHeaderValidityProvider;

    // The answer flow takes eleven inputs, including the fee calculator, prices, query fee check,
    // permissions, state views, the transaction precheck and HAPI throttling. Every controller's
    // query responses pass through it.
    private Provider<AnswerFlow> provideAnswerFlowProvider;

    private Provider<QueryResponseHelper> queryResponseHelperProvider;

    private Provider<CryptoController> cryptoControllerProvider;

    private Provider<GetFileInfoAnswer> getFileInfoAnswerProvider;

    private Provider<GetFileContentsAnswer> getFileContentsAnswerProvider;

    private Provider<FileAnswers> fileAnswersProvider;

    private Provider<FileController> fileControllerProvider;

    private Provider<FreezeController> freezeControllerProvider;

    private Provider<GetBytecodeAnswer> getBytecodeAnswerProvider;

    private Provider<GetContractInfoAnswer> getContractInfoAnswerProvider;

    private Provider<GetBySolidityIdAnswer> getBySolidityIdAnswerProvider;

    private Provider<GetContractRecordsAnswer> getContractRecordsAnswerProvider;

    private Provider<ContractCallLocalAnswer> contractCallLocalAnswerProvider;

    private Provider<ContractAnswers> contractAnswersProvider;

    // Not memoized in initialize6, unlike the other controllers. Each get() builds a new
    // ContractController, but the memoized gRPC server manager reads the service set once, so one
    // controller ends up registered.
    private Provider<ContractController> contractControllerProvider;

    private Provider<GetTopicInfoAnswer> getTopicInfoAnswerProvider;

    private Provider<HcsAnswers> hcsAnswersProvider;

    private Provider<ConsensusController> consensusControllerProvider;

    private Provider<NetworkController> networkControllerProvider;

    private Provider<GetTokenInfoAnswer> getTokenInfoAnswerProvider;

    private Provider<GetTokenNftInfoAnswer> getTokenNftInfoAnswerProvider;

    private Provider<GetTokenNftInfosAnswer> getTokenNftInfosAnswerProvider;

    private Provider<GetAccountNftInfosAnswer> getAccountNftInfosAnswerProvider;

    private Provider<TokenAnswers> tokenAnswersProvider;

    private Provider<TokenController> tokenControllerProvider;

    private Provider<GetScheduleInfoAnswer> getScheduleInfoAnswerProvider;

    private Provider<ScheduleAnswers> scheduleAnswersProvider;

    private Provider<ScheduleController> scheduleControllerProvider;

    private Provider<UtilController> utilControllerProvider;

    // A factory that is not memoized and yields the nine controllers as one collection. The set
    // provider on the next line combines it, and only the memoized Netty server manager reads that
    // set.
    private Provider<Set<BindableService>> provideBindableServicesProvider;

    private Provider<Set<BindableService>> setOfBindableServiceProvider;

    // Builds Netty settings from node-local properties. The gRPC server manager is its one
    // consumer.
    private Provider<ConfigDrivenNettyFactory> configDrivenNettyFactoryProvider;

    private Provider<NettyGrpcServerManager> nettyGrpcServerManagerProvider;

    private Provider<StateModule.ConsoleCreator> consoleCreatorProvider;

    // Optional, because whether a console stream exists is decided by the state module from the
    // console creator and the platform. consoleOut() returns the memoized Optional as is.
    private Provider<Optional<PrintStream>> providePrintStreamProvider;

    private Provider<GrpcStarter> grpcStarterProvider;

    private Provider<BasedLedgerValidator> basedLedgerValidatorProvider;

    private Provider<ToStringAccountsExporter> toStringAccountsExporterProvider;

    private Provider<Function<byte[], Signature>> provideSignerProvider;

    // The balances exporter takes system exits, properties, the platform signer and dynamic
    // properties. The signed-state and recovered-state listeners use this same exporter.
    private Provider<BalancesExporter> bindBalancesExporterProvider;

    private Provider<Supplier<Charset>> provideNativeCharsetProvider;

    private Provider<NamedDigestFactory> provideDigestFactoryProvider;

    private Provider<StakeStartupHelper> stakeStartupHelperProvider;

    private Provider<ThrottleGauges> provideThrottleUtilizationsProvider;

    private Provider<EntityUtilGauges> entityUtilGaugesProvider;

    private Provider<HapiOpSpeedometers> provideHapiOpSpeedometersProvider;

    private Provider<ServicesStatsManager> servicesStatsManagerProvider;

    private Provider<ReconnectListener> reconnectListenerProvider;

    private Provider<StateWriteToDiskListener> stateWriteToDiskListenerProvider;

    private Provider<StatusChangeListener> statusChangeListenerProvider;

    private Provider<ServicesIssListener> servicesIssListenerProvider;

    private Provider<ServicesSignedStateListener> servicesSignedStateListenerProvider;

    // An Optional listener whose presence is decided from the init trigger, the record stream
    // manager, the balances exporter and the node id. maybeNewRecoveredStateListener() returns
    // this memoized Optional.
    private Provider<Optional<NewRecoveredStateListener>> provideMaybeRecoveredStateListenerProvider;

    private Provider<Supplier<NotificationEngine>> provideNotificationEngineProvider;

    // Warms entity maps from the accounts, NFTs and token-associations suppliers using dynamic
    // properties. mapWarmer() returns it.
    private Provider<EntityMapWarmer> entityMapWarmerProvider;

    // Receives the eight builder values in the order build() passes them. The three final fields
    // are set first, then the seven initialize steps run. Each step's factories capture providers
    // assigned by earlier steps, so the calls below must keep their order. For example,
    // initialize7 reads consoleCreatorProvider, which initialize6 assigns on its last line.
    private ServicesAppImpl(
        Cryptography cryptoParam,
        Hash initialHashParam,
        Platform platformParam,
        StateModule.ConsoleCreator consoleCreatorParam,
        NodeId selfIdParam,
        String staticAccountMemoParam,
        InitTrigger initTriggerParam,
        PropertySource bootstrapPropsParam) {
      // Assigned before any initialize step, so nodeId() returns a value as soon as construction
      // finishes.
      this.selfId = selfIdParam;
      this.platform = platformParam;
      this.bootstrapProps = bootstrapPropsParam;
      // Provider wiring is split across several initialize methods
      initialize(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
      // initialize2 reads bindEvnoviaGasCalculatorV20Provider, basicTransactionContextProvider and
      // globalDynamicPropertiesProvider, all assigned in the first step, so it cannot move ahead
      // of it. It also creates the first three DelegateFactory placeholders and the fourth, the
      // second address validator.
      initialize2(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
      // initialize3 binds the precompile map and the second address validator, which were left
      // empty in initialize2. Running it before initialize4 means the v0.30 operations built in
      // initialize4 capture delegates that are already bound.
      initialize3(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
      // initialize4 binds the v0.30 EVM and the message-call processor map. Once it finishes, all
      // four placeholders from initialize2 have delegates, so a get() through any of them no
      // longer throws IllegalStateException.
      initialize4(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
      // initialize5 depends on typedTokenStoreProvider, networkCtxManagerProvider and
      // contractCallTransitionLogicProvider from initialize4. It builds the 42-entry transition
      // map that the later steps resolve through.
      initialize5(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
      // initialize6 needs requestedTransitionProvider and nonPayerKeysScreenProvider from the end
      // of initialize5, and it creates the console creator provider that initialize7 reads.
      initialize6(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
      // initialize7 is last because its listeners and gRPC starter read the server manager, record
      // stream manager, contextPlatformStatusProvider and consoleCreatorProvider, all assigned in
      // earlier steps.
      initialize7(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
    }

    // Assigns the working-state, property, numbers, ledger, store, contract-storage, file-system,
    // pricing and gas-calculator providers. Of its eight parameters it reads only platformParam
    // and bootstrapPropsParam, and wraps each in an InstanceFactory.
    @SuppressWarnings("unchecked")
    private void initialize(final Cryptography cryptoParam, final Hash initialHashParam,
        final Platform platformParam, final StateModule.ConsoleCreator consoleCreatorParam,
        final NodeId selfIdParam, final String staticAccountMemoParam,
        final InitTrigger initTriggerParam, final PropertySource bootstrapPropsParam) {
      // Every DoubleCheck.provider call in these steps wraps a factory in Dagger's memoizing
      // provider. The first get() builds the value under a lock and each later get() returns that
      // same object.
      this.hashLoggerProvider = DoubleCheck.provider(HashLogger_Factory.create());
      this.txnHistoriesProvider = DoubleCheck.provider(RecordsModule_TxnHistoriesFactory.create());
      this.provideWorkingStateProvider = DoubleCheck.provider(StateModule_ProvideWorkingStateFactory.create());
      // The payer-records supplier is derived from the working-state provider on the line above.
      // The working state must be assigned first, or this factory would capture null.
      this.providePayerRecordsProvider = DoubleCheck.provider(StateModule_ProvidePayerRecordsFactory.create(provideWorkingStateProvider));
      this.expiryManagerProvider = DoubleCheck.provider(ExpiryManager_Factory.create(txnHistoriesProvider, providePayerRecordsProvider));
      this.provideWorkingNetworkCtxProvider = DoubleCheck.provider(StateModule_ProvideWorkingNetworkCtxFactory.create(provideWorkingStateProvider));
      // Invariant checks read only the network-context supplier. The standard process logic is
      // their one consumer.
      this.invariantChecksProvider = DoubleCheck.provider(InvariantChecks_Factory.create(provideWorkingNetworkCtxProvider));
      this.provideSigsFunctionProvider = DoubleCheck.provider(StateModule_ProvideSigsFunctionFactory.create());
      // InstanceFactory.create returns a provider whose get() always returns this exact Platform.
      // Unlike DoubleCheck, nothing is built and nothing is cached lazily.
      this.platformProvider = InstanceFactory.create(platformParam);
      this.provideNodeInfoProvider = DoubleCheck.provider(ContextModule_ProvideNodeInfoFactory.create(platformProvider));
      this.bootstrapPropsProvider = InstanceFactory.create(bootstrapPropsParam);
      this.screenedSysFilePropsProvider = DoubleCheck.provider(ScreenedSysFileProps_Factory.create());
      this.screenedNodeFilePropsProvider = DoubleCheck.provider(ScreenedNodeFileProps_Factory.create());
      // Deliberately left without DoubleCheck. The next line supplies memoization, so anything
      // that must share one StandardizedPropertySources must go through
      // bindPropertySourcesProvider.
      this.standardizedPropertySourcesProvider = StandardizedPropertySources_Factory.create(bootstrapPropsProvider, screenedSysFilePropsProvider, screenedNodeFilePropsProvider);
      this.bindPropertySourcesProvider = DoubleCheck.provider((Provider) standardizedPropertySourcesProvider);
      // Every configuration consumer below captures this provider. On first get() it resolves the
      // memoized PropertySources and derives the PropertySource from it.
      this.providePropertySourceProvider = DoubleCheck.provider(PropertiesModule_ProvidePropertySourceFactory.create(bindPropertySourcesProvider));
      this.accountNumbersProvider = DoubleCheck.provider(AccountNumbers_Factory.create(providePropertySourceProvider));
      this.evnoviaNumbersProvider = DoubleCheck.provider(EvnoviaNumbers_Factory.create(providePropertySourceProvider));
      // Dynamic properties depend on the Evnovia numbers from the line above and the property
      // source, so those two must exist first. Almost every later factory captures this provider.
      this.globalDynamicPropertiesProvider = DoubleCheck.provider(GlobalDynamicProperties_Factory.create(evnoviaNumbersProvider, providePropertySourceProvider));
      // The double cast through raw Provider passes the AccountNumbers provider where
      // EvnoviaAccountNumbers is expected. Generics are erased, so the cast does nothing at
      // runtime, and one memoized AccountNumbers serves both types. A type mismatch would only
      // show as a ClassCastException where the value is used, not here.
      this.feeDistributionProvider = DoubleCheck.provider(FeeDistribution_Factory.create((Provider<EvnoviaAccountNumbers>) (Provider) accountNumbersProvider, globalDynamicPropertiesProvider));
      // File numbers use the same two inputs as the dynamic properties. The system files manager,
      // signature requirements, fee schedules, rates manager, usage prices and file append all
      // share this memoized instance.
      this.fileNumbersProvider = DoubleCheck.provider(FileNumbers_Factory.create(evnoviaNumbersProvider, providePropertySourceProvider));
      // EntityNumbers combines the file, Evnovia and account numbers. The file and account
      // providers are cast to their interface types without changing the instances.
      this.entityNumbersProvider = DoubleCheck.provider(EntityNumbers_Factory.create((Provider<EvnoviaFileNumbers>) (Provider) fileNumbersProvider, evnoviaNumbersProvider, (Provider<EvnoviaAccountNumbers>) (Provider) accountNumbersProvider));
      // System-op policies build on entity numbers. Exemptions, signature waivers, the requested
      // transition and the system precheck all share this memoized policy object.
      this.systemOpPoliciesProvider = DoubleCheck.provider(SystemOpPolicies_Factory.create(entityNumbersProvider));
      this.standardExemptionsProvider = DoubleCheck.provider(StandardExemptions_Factory.create((Provider<EvnoviaAccountNumbers>) (Provider) accountNumbersProvider, systemOpPoliciesProvider));
      this.provideWorkingAccountsProvider = DoubleCheck.provider(StateModule_ProvideWorkingAccountsFactory.create(provideWorkingStateProvider));
      // Ledger charging takes node info, fee distribution, exemptions as FeeExemptions and working
      // accounts. All four must be assigned above, and node info in turn depends on
      // platformProvider.
      this.narratedLedgerChargingProvider = DoubleCheck.provider(NarratedLedgerCharging_Factory.create(provideNodeInfoProvider, feeDistributionProvider, (Provider<FeeExemptions>) (Provider) standardExemptionsProvider, provideWorkingAccountsProvider));
      this.basicHbarCentExchangeProvider = DoubleCheck.provider(BasicHbarCentExchange_Factory.create());
      // Expiring creations need the expiry manager, ledger charging as NarratedCharging, dynamic
      // properties and payer records. The transaction context two lines down depends on this, so
      // the order cannot be swapped.
      this.expiringCreationsProvider = DoubleCheck.provider(ExpiringCreations_Factory.create(expiryManagerProvider, (Provider<NarratedCharging>) (Provider) narratedLedgerChargingProvider, globalDynamicPropertiesProvider, providePayerRecordsProvider));
      this.sideEffectsTrackerProvider = DoubleCheck.provider(SideEffectsTracker_Factory.create());
      this.provideWorkingEntityIdSourceProvider = DoubleCheck.provider(StateModule_ProvideWorkingEntityIdSourceFactory.create(provideWorkingStateProvider));
      // The transaction context is built from charging, accounts, node info, the exchange,
      // expiring creations, the side-effects tracker and the entity-id source. Dozens of later
      // factories capture this one memoized provider.
      this.basicTransactionContextProvider = DoubleCheck.provider(BasicTransactionContext_Factory.create((Provider<NarratedCharging>) (Provider) narratedLedgerChargingProvider, provideWorkingAccountsProvider, provideNodeInfoProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider, sideEffectsTrackerProvider, provideWorkingEntityIdSourceProvider));
      // Option validation depends on the transaction context from the line above. It is passed as
      // OptionValidator to the account store, the token store, most transition logics and most
      // query answers.
      this.contextOptionValidatorProvider = DoubleCheck.provider(ContextOptionValidator_Factory.create(provideNodeInfoProvider, providePropertySourceProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, globalDynamicPropertiesProvider));
      this.backingAccountsProvider = DoubleCheck.provider(BackingAccounts_Factory.create(provideWorkingAccountsProvider, providePayerRecordsProvider));
      // AccountStore reads accounts through BackingAccounts viewed as BackingStore<AccountID,
      // EvnoviaAccount>. The same memoized instance backs the accounts ledger below.
      this.accountStoreProvider = DoubleCheck.provider(AccountStore_Factory.create((Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, (Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) backingAccountsProvider));
      // Usage limits are built from the working state and dynamic properties. Creation paths and
      // both entity gauges share these counters.
      this.usageLimitsProvider = DoubleCheck.provider(UsageLimits_Factory.create(provideWorkingStateProvider, globalDynamicPropertiesProvider));
      this.provideWorkingTokenAssociationsProvider = DoubleCheck.provider(StateModule_ProvideWorkingTokenAssociationsFactory.create(provideWorkingStateProvider));
      // The token-relations link manager is built over working accounts and associations. The
      // token-rels ledger on the next lines is its one consumer.
      this.tokenRelsLinkManagerProvider = DoubleCheck.provider(TokenRelsLinkManager_Factory.create(provideWorkingAccountsProvider, provideWorkingTokenAssociationsProvider));
      this.bootstrapPropertiesProvider = DoubleCheck.provider(BootstrapProperties_Factory.create());
      // The token-rel supplier is built from the no-argument BootstrapProperties, not from the
      // builder's bootstrapProps.
      this.provideTokenRelSupplierProvider = DoubleCheck.provider(StoresModule_ProvideTokenRelSupplierFactory.create(bootstrapPropertiesProvider));
      // The token-rels ledger captures usage limits, the context, the side-effects tracker, the
      // link manager, the supplier and associations. Token store, transfer logic, typed token
      // store and store initialization all share it.
      this.provideTokenRelsLedgerProvider = DoubleCheck.provider(StoresModule_ProvideTokenRelsLedgerFactory.create(usageLimitsProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, sideEffectsTrackerProvider, tokenRelsLinkManagerProvider, provideTokenRelSupplierProvider, provideWorkingTokenAssociationsProvider));
      this.provideWorkingTokensProvider = DoubleCheck.provider(StateModule_ProvideWorkingTokensFactory.create(provideWorkingStateProvider));
      this.provideWorkingNftsProvider = DoubleCheck.provider(StateModule_ProvideWorkingNftsFactory.create(provideWorkingStateProvider));
      // Not memoized. Its one consumer in this class is the memoized NFT ledger on the next line,
      // so one link manager is built when that ledger is first requested.
      this.uniqueTokensLinkManagerProvider = UniqueTokensLinkManager_Factory.create(provideWorkingAccountsProvider, provideWorkingTokensProvider, provideWorkingNftsProvider, bootstrapPropertiesProvider);
      this.provideNftsLedgerProvider = DoubleCheck.provider(StoresModule_ProvideNftsLedgerFactory.create(bootstrapPropertiesProvider, usageLimitsProvider, uniqueTokensLinkManagerProvider, provideWorkingNftsProvider));
      // The tokens ledger is built from usage limits and the working tokens supplier. It is also
      // handed out as BackingStore<TokenID, MerkleToken>, so one object serves both as a ledger
      // and as a store.
      this.provideTokensLedgerProvider = DoubleCheck.provider(StoresModule_ProvideTokensLedgerFactory.create(usageLimitsProvider, provideWorkingTokensProvider));
      // The tokens ledger is passed here as BackingStore<TokenID, MerkleToken>. The cast is
      // unchecked, so this relies on that ledger object also serving as that store. The same
      // instance is used as a ledger by the Evnovia ledger, world ledgers and entity access below.
      this.evnoviaTokenStoreProvider = DoubleCheck.provider(EvnoviaTokenStore_Factory.create(provideWorkingEntityIdSourceProvider, usageLimitsProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sideEffectsTrackerProvider, globalDynamicPropertiesProvider, provideTokenRelsLedgerProvider, provideNftsLedgerProvider, (Provider<BackingStore<TokenID, MerkleToken>>) (Provider) provideTokensLedgerProvider));
      this.provideWorkingSchedulesProvider = DoubleCheck.provider(StateModule_ProvideWorkingSchedulesFactory.create(provideWorkingStateProvider));
      // The schedule store is shared as ScheduleStore by throttling, state views, the current
      // view, the signed-state view factory, schedule logics and the triggered transition.
      this.evnoviaScheduleStoreProvider = DoubleCheck.provider(EvnoviaScheduleStore_Factory.create(globalDynamicPropertiesProvider, provideWorkingEntityIdSourceProvider, provideWorkingSchedulesProvider));
      this.recordCacheFactoryProvider = DoubleCheck.provider(RecordCacheFactory_Factory.create(providePropertySourceProvider));
      this.provideCacheProvider = DoubleCheck.provider(RecordsModule_ProvideCacheFactory.create(recordCacheFactoryProvider));
      // The record cache combines the Guava cache, the transaction histories map and expiring
      // creations, so expiry of records and duplicate checks use the same histories.
      this.recordCacheProvider = DoubleCheck.provider(RecordCache_Factory.create(provideCacheProvider, txnHistoriesProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider));
      // Tracks consensus time using dynamic properties and the network context. The records
      // historian, expiry process, migration records, expiry records, entity auto-expiry and
      // standard process logic all share it.
      this.consensusTimeTrackerProvider = DoubleCheck.provider(ConsensusTimeTracker_Factory.create(globalDynamicPropertiesProvider, provideWorkingNetworkCtxProvider));
      this.provideWorkingAliasesProvider = DoubleCheck.provider(StateModule_ProvideWorkingAliasesFactory.create(provideWorkingStateProvider));
      // The alias manager, built over the working aliases supplier, is one of the most widely
      // captured providers. It covers throttling, auto creation, transfers, world ledgers, fee
      // estimators, answers and contract execution.
      this.aliasManagerProvider = DoubleCheck.provider(AliasManager_Factory.create(provideWorkingAliasesProvider));
      this.provideHandleThrottlingProvider = DoubleCheck.provider(ThrottlingModule_ProvideHandleThrottlingFactory.create(aliasManagerProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, globalDynamicPropertiesProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider));
      // The records historian takes the record cache, the context, the consensus time tracker and
      // handle throttling. Throttling is assigned one line above, so swapping the two lines would
      // pass null.
      this.txnAwareRecordsHistorianProvider = DoubleCheck.provider(TxnAwareRecordsHistorian_Factory.create(recordCacheProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, consensusTimeTrackerProvider, provideHandleThrottlingProvider));
      this.provideAccountSupplierProvider = DoubleCheck.provider(StoresModule_ProvideAccountSupplierFactory.create(bootstrapPropertiesProvider));
      // The stake period manager, staking info manager and reward calculator on the next lines all
      // read the same network-context and staking-info suppliers. The period used for rewards
      // therefore matches the one the ledger commits.
      this.stakePeriodManagerProvider = DoubleCheck.provider(StakePeriodManager_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideWorkingNetworkCtxProvider, providePropertySourceProvider));
      this.provideWorkingStakingInfoProvider = DoubleCheck.provider(StateModule_ProvideWorkingStakingInfoFactory.create(provideWorkingStateProvider));
      this.stakeInfoManagerProvider = DoubleCheck.provider(StakeInfoManager_Factory.create(provideWorkingStakingInfoProvider));
      this.rewardCalculatorProvider = DoubleCheck.provider(RewardCalculator_Factory.create(stakePeriodManagerProvider, stakeInfoManagerProvider));
      // The stake change manager combines the staking info manager with working accounts. The
      // accounts ledger below is its one consumer.
      this.stakeChangeManagerProvider = DoubleCheck.provider(StakeChangeManager_Factory.create(stakeInfoManagerProvider, provideWorkingAccountsProvider));
      // The accounts ledger has the widest dependency list, and every provider it takes must
      // already be assigned above. AccountNumbers is passed uncast here and as
      // EvnoviaAccountNumbers elsewhere, but it is still the same instance.
      this.provideAccountsLedgerProvider = DoubleCheck.provider(StoresModule_ProvideAccountsLedgerFactory.create((Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) backingAccountsProvider, sideEffectsTrackerProvider, bootstrapPropertiesProvider, provideWorkingNetworkCtxProvider, globalDynamicPropertiesProvider, provideAccountSupplierProvider, rewardCalculatorProvider, stakeChangeManagerProvider, stakePeriodManagerProvider, stakeInfoManagerProvider, accountNumbersProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, usageLimitsProvider));
      // Synthetic transaction factory built only from dynamic properties. Auto creation, storage
      // fees, the create externalizer, precompiles, span mapping, expiry records, staking-period
      // records, hollow finalization and migration all share it.
      this.syntheticTxnFactoryProvider = DoubleCheck.provider(SyntheticTxnFactory_Factory.create(globalDynamicPropertiesProvider));
      this.sigImpactHistorianProvider = DoubleCheck.provider(SigImpactHistorian_Factory.create(globalDynamicPropertiesProvider));
      this.networkInfoProvider = DoubleCheck.provider(NetworkInfo_Factory.create(providePropertySourceProvider));
      // The state-views supplier is built from the schedule store, working state and network info.
      // Auto creation, the charging agent, the solvency precheck and the answer flow each pull
      // views from this one supplier.
      this.provideStateViewsProvider = DoubleCheck.provider(StateModule_ProvideStateViewsFactory.create((Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, provideWorkingStateProvider, networkInfoProvider));
      // Auto creation needs nine inputs, including the state-views supplier from the line above.
      // Transfer logic, the Evnovia ledger and the fee calculator all share this instance.
      this.autoCreationLogicProvider = DoubleCheck.provider(AutoCreationLogic_Factory.create(usageLimitsProvider, syntheticTxnFactoryProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider, provideWorkingEntityIdSourceProvider, aliasManagerProvider, sigImpactHistorianProvider, provideStateViewsProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, globalDynamicPropertiesProvider));
      // TransferLogic takes the accounts, NFT and token relationship ledgers, the token store and
      // the records historian. All of these are the same memoized objects the Evnovia ledger
      // receives.
      this.transferLogicProvider = DoubleCheck.provider(TransferLogic_Factory.create(provideAccountsLedgerProvider, provideNftsLedgerProvider, provideTokenRelsLedgerProvider, (Provider<TokenStore>) (Provider) evnoviaTokenStoreProvider, sideEffectsTrackerProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, autoCreationLogicProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, aliasManagerProvider, feeDistributionProvider));
      // The Evnovia ledger takes transfer logic and auto-creation logic, which themselves depend on
      // the ledgers above. Those two must be assigned first.
      this.provideEvnoviaLedgerProvider = DoubleCheck.provider(LedgerModule_ProvideEvnoviaLedgerFactory.create((Provider<TokenStore>) (Provider) evnoviaTokenStoreProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider, provideWorkingEntityIdSourceProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sideEffectsTrackerProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, provideTokensLedgerProvider, provideAccountsLedgerProvider, autoCreationLogicProvider, transferLogicProvider));
      // World ledgers combine the Evnovia ledger, the alias manager and the tokens ledger. Entity
      // access, contract-call logic and the ledger cycle all see this one aggregate.
      this.provideWorldLedgersProvider = DoubleCheck.provider(StoresModule_ProvideWorldLedgersFactory.create(provideEvnoviaLedgerProvider, aliasManagerProvider, provideTokensLedgerProvider));
      // Not memoized. Each get() builds a new NonHapiFeeCharging, so the storage fee charging on
      // the next line and the renewal helper in initialize4 do not share a memoized instance of
      // it.
      this.nonHapiFeeChargingProvider = NonHapiFeeCharging_Factory.create(feeDistributionProvider);
      // Storage fee charging records its charges through the historian and synthetic transactions.
      // The size-limited storage sees it as StorageFeeCharging.
      this.recordedStorageFeeChargingProvider = DoubleCheck.provider(RecordedStorageFeeCharging_Factory.create((Provider<EntityCreator>) (Provider) expiringCreationsProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, syntheticTxnFactoryProvider, globalDynamicPropertiesProvider, nonHapiFeeChargingProvider));
      this.provideStorageUpserterProvider = DoubleCheck.provider(ContractsModule_ProvideStorageUpserterFactory.create());
      this.provideStorageRemoverProvider = DoubleCheck.provider(ContractsModule_ProvideStorageRemoverFactory.create());
      this.provideWorkingContractStorageProvider = DoubleCheck.provider(StateModule_ProvideWorkingContractStorageFactory.create(provideWorkingStateProvider));
      // Size-limited storage uses usage limits cast to ContractStorageLimits. Storage writes are
      // therefore counted against the same UsageLimits instance that creations use.
      this.sizeLimitedStorageProvider = DoubleCheck.provider(SizeLimitedStorage_Factory.create((Provider<StorageFeeCharging>) (Provider) recordedStorageFeeChargingProvider, (Provider<ContractStorageLimits>) (Provider) usageLimitsProvider, provideStorageUpserterProvider, provideStorageRemoverProvider, provideWorkingAccountsProvider, provideWorkingContractStorageProvider));
      this.provideWorkingStorageProvider = DoubleCheck.provider(StateModule_ProvideWorkingStorageFactory.create(provideWorkingStateProvider));
      // Entity access combines the Evnovia ledger, world ledgers, tokens ledger and size-limited
      // storage. The code cache and world state below use it as EntityAccess.
      this.mutableEntityAccessProvider = DoubleCheck.provider(MutableEntityAccess_Factory.create(provideEvnoviaLedgerProvider, provideWorldLedgersProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, sizeLimitedStorageProvider, provideTokensLedgerProvider, provideWorkingStorageProvider));
      this.nodeLocalPropertiesProvider = DoubleCheck.provider(NodeLocalProperties_Factory.create(providePropertySourceProvider));
      // The code cache is built from node-local properties and entity access. World state, the
      // call-local factory, both transaction processors and contract-call logic share it, so
      // bytecode cached by one path is visible to the others.
      this.codeCacheProvider = DoubleCheck.provider(CodeCache_Factory.create(nodeLocalPropertiesProvider, (Provider<EntityAccess>) (Provider) mutableEntityAccessProvider));
      // World state takes eight inputs, including the code cache on the line above and handle
      // throttling. Both transaction processors receive it cast to EvnoviaMutableWorldState.
      this.evnoviaWorldStateProvider = DoubleCheck.provider(EvnoviaWorldState_Factory.create(usageLimitsProvider, provideWorkingEntityIdSourceProvider, (Provider<EntityAccess>) (Provider) mutableEntityAccessProvider, codeCacheProvider, sigImpactHistorianProvider, globalDynamicPropertiesProvider, provideHandleThrottlingProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider));
      this.transactionRecordServiceProvider = DoubleCheck.provider(TransactionRecordService_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      // A supplier of consensus Instant read from the transaction context. The tiered file system
      // and the exchange-rate precompile both read time through it.
      this.provideConsensusTimeProvider = DoubleCheck.provider(ContextModule_ProvideConsensusTimeFactory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideBlobStoreProvider = DoubleCheck.provider(FilesModule_ProvideBlobStoreFactory.create(provideWorkingStorageProvider));
      // The data and metadata maps each wrap the same memoized blob store, so file bytes and file
      // metadata live in one underlying store.
      this.provideDataMapProvider = DoubleCheck.provider(FilesModule_ProvideDataMapFactory.create(provideBlobStoreProvider));
      this.provideMetadataMapProvider = DoubleCheck.provider(FilesModule_ProvideMetadataMapFactory.create(provideBlobStoreProvider));
      this.provideWorkingSpecialFilesProvider = DoubleCheck.provider(StateModule_ProvideWorkingSpecialFilesFactory.create(provideWorkingStateProvider));
      // The tiered file system needs the entity-id source, dynamic properties, consensus time,
      // both maps and special files. All six are assigned on the lines above.
      this.tieredEvnoviaFsProvider = DoubleCheck.provider(TieredEvnoviaFs_Factory.create(provideWorkingEntityIdSourceProvider, globalDynamicPropertiesProvider, provideConsensusTimeProvider, provideDataMapProvider, provideMetadataMapProvider, provideWorkingSpecialFilesProvider));
      // Usage prices read fee schedules through the file system viewed as EvnoviaFs, using the
      // file numbers to locate them.
      this.basicFcfsUsagePricesProvider = DoubleCheck.provider(BasicFcfsUsagePrices_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, fileNumbersProvider));
      this.gasPriceMultiplierSourceProvider = DoubleCheck.provider(GasPriceMultiplierSource_Factory.create(globalDynamicPropertiesProvider, provideHandleThrottlingProvider));
      this.txnRateFeeMultiplierSourceProvider = DoubleCheck.provider(TxnRateFeeMultiplierSource_Factory.create(globalDynamicPropertiesProvider, provideHandleThrottlingProvider, usageLimitsProvider));
      // Both sources are cast to FeeMultiplierSource and combined. The transaction-rate source is
      // also passed alone, uncombined, to the priced usage calculator and the fee calculator.
      this.provideMultiplierSourcesProvider = DoubleCheck.provider(FeesModule_ProvideMultiplierSourcesFactory.create((Provider<FeeMultiplierSource>) (Provider) gasPriceMultiplierSourceProvider, (Provider<FeeMultiplierSource>) (Provider) txnRateFeeMultiplierSourceProvider));
      this.livePricesSourceProvider = DoubleCheck.provider(LivePricesSource_Factory.create((Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, (Provider<UsagePricesProvider>) (Provider) basicFcfsUsagePricesProvider, provideMultiplierSourcesProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      // This is unscoped. Consumers must go through bindEvnoviaGasCalculatorV20Provider to share a
      // calculator.
      this.gasCalculatorEvnoviaV22Provider = GasCalculatorEvnoviaV22_Factory.create(globalDynamicPropertiesProvider, (Provider<UsagePricesProvider>) (Provider) basicFcfsUsagePricesProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider);
      // This line is where the gas calculator becomes shared. gasCalculatorEvnoviaV22Provider is
      // read nowhere else in this class, so every operation, processor and precompile receives the
      // one instance this DoubleCheck builds on first get().
      this.bindEvnoviaGasCalculatorV20Provider = DoubleCheck.provider(gasCalculatorEvnoviaV22Provider);
      this.provideLog0OperationProvider = DoubleCheck.provider(ContractsV_0_30Module_ProvideLog0OperationFactory.create(bindEvnoviaGasCalculatorV20Provider));
      this.provideLog1OperationProvider = DoubleCheck.provider(ContractsV_0_30Module_ProvideLog1OperationFactory.create(bindEvnoviaGasCalculatorV20Provider));
      this.provideLog2OperationProvider = DoubleCheck.provider(ContractsV_0_30Module_ProvideLog2OperationFactory.create(bindEvnoviaGasCalculatorV20Provider));
      // Log3 for v0.30 is assigned here, but its field is declared after this method. Java lets a
      // method body use a field declared later in the class.
      this.provideLog3OperationProvider = DoubleCheck.provider(ContractsV_0_30Module_ProvideLog3OperationFactory.create(bindEvnoviaGasCalculatorV20Provider));
    }

        // Log4 for v0.30 is created in initialize2 because initialize stops after Log3. All five
        // v0.30 log providers exist before initialize4 builds the v0.30 set.
        private Provider<Operation> provideLog4OperationProvider;
        private Provider<ActivationTest> provideActivationTestProvider;
        // A BiPredicate of JKey and TransactionSignature. The EVM sigs verifier, the
        // sigs-and-payer-key screen and the non-payer keys screen all share this memoized test.
        private Provider<BiPredicate<JKey, TransactionSignature>> provideValidityTestProvider;
        private Provider<TxnAwareEvmSigsVerifier> txnAwareEvmSigsVerifierProvider;
        private Provider<EncodingFacade> encodingFacadeProvider;
        private Provider<EvmEncodingFacade> evmEncodingFacadeProvider;
        private Provider<CryptoOpsUsage> cryptoOpsUsageProvider;
        private Provider<AutoRenewCalcs> autoRenewCalcsProvider;
        private Provider<FileOpsUsage> fileOpsUsageProvider;
        private Provider<TokenOpsUsage> tokenOpsUsageProvider;
        // A single memoized StateView, unlike the state-views supplier. Usage context, precompile
        // pricing, precompiles, the infrastructure factory, allowance logics, the triggered
        // transition and the standard process logic all hold this one view.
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
        // The four per-area estimator fields that hold a Set of QueryResourceUsageEstimator are
        // factories that are not memoized. Each is read only by the SetFactory in initialize3, and
        // the memoized fee calculator reads that set once.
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
        /**
         * Values are kept as providers, so a version's message call processor is built only when
         * its entry is requested, not when the map is built.
         *
     * Values in this map are providers, so a processor is built only when its entry is fetched.
         */
        private Provider<Map<String, Provider<MessageCallProcessor>>> mapOfStringAndProviderOfMessageCallProcessorProvider;
        // Created as an empty DelegateFactory in initialize2 and bound in initialize4. The v0.30
        // create processor captures it first, because its operations need the precompile map and
        // address validator, which initialize3 binds.
        private Provider<EVM> provideV_0_30EVMProvider;
        private Provider<ContractValidationRule> provideMaxCodeSizeRuleProvider;
        private Provider<ContractValidationRule> providePrefixCodeRuleProvider;
        // Holds exactly two rules, max code size and prefix code. The same set provider is passed
        // to the v0.30, v0.34 and v0.38 create processors.
        private Provider<Set<ContractValidationRule>> setOfContractValidationRuleProvider;

        // Assigns v0.34 and v0.38 operations, EVMs and validators, fee usage helpers and query
        // resource estimators. It also creates placeholders for bindings that initialize3 and
        // initialize4 complete. Like initialize3 it reads fields only.
        private void initialize2(Cryptography cryptoParam, Hash initialHashParam,
                Platform platformParam, StateModule.ConsoleCreator consoleCreatorParam, NodeId selfIdParam,
                String staticAccountMemoParam, InitTrigger initTriggerParam,
                PropertySource bootstrapPropsParam) {
            // Log4 for v0.30 uses the memoized gas calculator from initialize, like the four log
            // operations created there.
            this.provideLog4OperationProvider = DoubleCheck.provider(ContractsV_0_30Module_ProvideLog4OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideActivationTestProvider = DoubleCheck.provider(KeysModule_ProvideActivationTestFactory.create());
            this.provideValidityTestProvider = DoubleCheck.provider(SigsModule_ProvideValidityTestFactory.create());
            // The EVM sigs verifier combines the activation test, the context, the validity test
            // and dynamic properties. Call, call-code and self-destruct operations of every
            // version receive it cast to EvmSigsVerifier.
            this.txnAwareEvmSigsVerifierProvider = DoubleCheck.provider(TxnAwareEvmSigsVerifier_Factory.create(this.provideActivationTestProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideValidityTestProvider, this.globalDynamicPropertiesProvider));
            this.encodingFacadeProvider = DoubleCheck.provider(EncodingFacade_Factory.create());
            // Two encoding facades exist. The HTS precompile receives both, while the
            // infrastructure factories receive only the EVM one.
            this.evmEncodingFacadeProvider = DoubleCheck.provider((Provider) EvmEncodingFacade_Factory.create());
            // The raw cast lets a factory with a different generic signature fill this field.
            // Auto-renew calculations, accessor-based usages and the account info and details
            // resource usages all share the memoized CryptoOpsUsage.
            this.cryptoOpsUsageProvider = DoubleCheck.provider((Provider) CryptoOpsUsage_Factory.create());
            // Auto-renew calculations take crypto usage, contract storage and dynamic properties.
            // The fee calculator is their one consumer.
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
            // UtilOpsUsage_Factory.create() is passed inline and not memoized. The accessor-based
            // usages object is memoized, so one UtilOpsUsage is built for it when it is first
            // requested.
            this.accessorBasedUsagesProvider = DoubleCheck.provider(AccessorBasedUsages_Factory.create(this.fileOpsUsageProvider, this.tokenOpsUsageProvider, this.cryptoOpsUsageProvider, this.opUsageCtxHelperProvider, this.consensusOpsUsageProvider, (Provider) UtilOpsUsage_Factory.create(), this.globalDynamicPropertiesProvider));
            this.overflowCheckingCalcProvider = DoubleCheck.provider((Provider) OverflowCheckingCalc_Factory.create());
            // The priced usage calculator combines accessor-based usages, the transaction-rate
            // multiplier cast to FeeMultiplierSource and the overflow-checking calculator.
            this.pricedUsageCalculatorProvider = DoubleCheck.provider(PricedUsageCalculator_Factory.create(this.accessorBasedUsagesProvider, (Provider<FeeMultiplierSource>) (Provider) this.txnRateFeeMultiplierSourceProvider, this.overflowCheckingCalcProvider));
            this.getVersionInfoResourceUsageProvider = DoubleCheck.provider(GetVersionInfoResourceUsage_Factory.create());
            this.answerFunctionsProvider = DoubleCheck.provider(AnswerFunctions_Factory.create(this.globalDynamicPropertiesProvider));
            this.cryptoFeeBuilderProvider = DoubleCheck.provider((Provider) CryptoFeeBuilder_Factory.create());
            // The transaction-record query usage reads the record cache assigned in initialize, so
            // it prices record queries from the same cache the answers use.
            this.getTxnRecordResourceUsageProvider = DoubleCheck.provider(GetTxnRecordResourceUsage_Factory.create(this.recordCacheProvider, this.answerFunctionsProvider, this.cryptoFeeBuilderProvider));
            this.getExecTimeResourceUsageProvider = DoubleCheck.provider(GetExecTimeResourceUsage_Factory.create());
            this.getAccountDetailsResourceUsageProvider = DoubleCheck.provider(GetAccountDetailsResourceUsage_Factory.create(this.cryptoOpsUsageProvider, this.aliasManagerProvider, this.globalDynamicPropertiesProvider));
            // The meta estimators are the version-info, transaction-record, execution-time and
            // account-details usages. This set factory is not memoized, so each get() regroups
            // them.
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
            this.getBytecodeResourceUsageProvider = DoubleCheck.provider(GetBytecodeResourceUsage_Factory.create(this.aliasManagerProvider, this.smartContractFeeBuilderProvider));
            this.getContractInfoResourceUsageProvider = DoubleCheck.provider(GetContractInfoResourceUsage_Factory.create(this.aliasManagerProvider, this.globalDynamicPropertiesProvider, this.rewardCalculatorProvider));
            // A DelegateFactory has no value until DelegateFactory.setDelegate binds it, and a
            // get() before then throws IllegalStateException. The call-local factory in
            // initialize3 captures this placeholder, and initialize4 binds it to the three-entry
            // message-call map.
            this.mapOfStringAndProviderOfMessageCallProcessorProvider = (Provider) new DelegateFactory();
            this.provideV_0_30EVMProvider = (Provider) new DelegateFactory();
            this.provideMaxCodeSizeRuleProvider = DoubleCheck.provider(ContractsModule_ProvideMaxCodeSizeRuleFactory.create());
            this.providePrefixCodeRuleProvider = DoubleCheck.provider(ContractsModule_ProvidePrefixCodeRuleFactory.create());
            // SetFactory.builder(2, 0) expects two individual providers and no collection
            // providers. The set is not memoized, so each get() builds a new set from the two
            // memoized rules and throws NullPointerException if either rule is null.
            this.setOfContractValidationRuleProvider = (Provider) SetFactory.builder(2, 0).addProvider(this.provideMaxCodeSizeRuleProvider).addProvider(this.providePrefixCodeRuleProvider).build();
            // The v0.30 create processor uses the v0.30 EVM placeholder. Its first get() only
            // succeeds after initialize4 binds the EVM.
            this.provideV_0_30ContractCreateProcessorProvider = DoubleCheck.provider(ContractsModule_ProvideV_0_30ContractCreateProcessorFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideV_0_30EVMProvider, this.setOfContractValidationRuleProvider));
            this.provideLog0OperationProvider2 = DoubleCheck.provider(ContractsV_0_34Module_ProvideLog0OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog1OperationProvider2 = DoubleCheck.provider(ContractsV_0_34Module_ProvideLog1OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog2OperationProvider2 = DoubleCheck.provider(ContractsV_0_34Module_ProvideLog2OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog3OperationProvider2 = DoubleCheck.provider(ContractsV_0_34Module_ProvideLog3OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog4OperationProvider2 = DoubleCheck.provider(ContractsV_0_34Module_ProvideLog4OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            // The precompile map placeholder. The address validators and call operations of every
            // version capture it in this method, and initialize3 binds it after all three
            // precompiled contracts are wired.
            this.mapOfStringAndPrecompiledContractProvider = (Provider) new DelegateFactory();
            // The v0.34 validator reads the precompile map placeholder, so it cannot resolve
            // precompile addresses until initialize3 binds the map.
            this.provideAddressValidatorProvider = DoubleCheck.provider(ContractsV_0_34Module_ProvideAddressValidatorFactory.create(this.mapOfStringAndPrecompiledContractProvider));
            this.bindCallCodeOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindCallCodeOperationFactory.create((Provider<EvmSigsVerifier>) (Provider) this.txnAwareEvmSigsVerifierProvider, this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider, this.mapOfStringAndPrecompiledContractProvider));
            // The v0.34 call operation also takes dynamic properties, which the v0.30 call
            // operation built in initialize3 does not.
            this.bindCallOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindCallOperationFactory.create((Provider<EvmSigsVerifier>) (Provider) this.txnAwareEvmSigsVerifierProvider, this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider, this.mapOfStringAndPrecompiledContractProvider, this.globalDynamicPropertiesProvider));
            this.bindDelegateCallOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindDelegateCallOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider));
            this.bindStaticCallOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindStaticCallOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider, this.mapOfStringAndPrecompiledContractProvider));
            this.bindBalanceOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindBalanceOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider));
            this.bindExtCodeCopyOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindExtCodeCopyOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider));
            this.bindExtCodeHashOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindExtCodeHashOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider));
            this.bindExtCodeSizeOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindExtCodeSizeOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider));
            // This second validator placeholder is bound in initialize3 to the memoized v0.30
            // validator. The v0.34 and v0.38 self-destruct operations and every v0.30
            // address-checking operation read through it.
            this.provideAddressValidatorProvider2 = (Provider) new DelegateFactory();
            // Self-destruct also takes the transaction context and the sigs verifier, and it reads
            // the validator through the placeholder from the line above.
            this.bindSelfDestructOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_BindSelfDestructOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideAddressValidatorProvider2, (Provider<EvmSigsVerifier>) (Provider) this.txnAwareEvmSigsVerifierProvider));
            this.provideSStoreOperationProvider = DoubleCheck.provider(ContractsV_0_34Module_ProvideSStoreOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.globalDynamicPropertiesProvider));
            this.evnoviaEvmChainIdOperationProvider = (Provider) EvnoviaEvmChainIdOperation_Factory.create(this.bindEvnoviaGasCalculatorV20Provider, this.globalDynamicPropertiesProvider);
            this.bindChainIdOperationProvider = DoubleCheck.provider(this.evnoviaEvmChainIdOperationProvider);
            this.evnoviaCreateOperationExternalizerProvider = EvnoviaCreateOperationExternalizer_Factory.create((Provider<EntityCreator>) (Provider) this.expiringCreationsProvider, this.syntheticTxnFactoryProvider, (Provider<RecordsHistorian>) (Provider) this.txnAwareRecordsHistorianProvider, this.globalDynamicPropertiesProvider);
            // The externalizer is memoized once here, and the create and create2 factories both
            // capture this wrapper. Create operations of all three versions therefore share one
            // externalizer.
            this.bindCreateOperationExternalizerProvider = DoubleCheck.provider(this.evnoviaCreateOperationExternalizerProvider);
            // Like the ChainId factory, this create factory is not memoized. It is wrapped
            // separately per version, at this line's neighbor 2228 and at 2259 and 2427.
            this.evnoviaEvmCreateOperationProvider = (Provider) EvnoviaEvmCreateOperation_Factory.create(this.bindEvnoviaGasCalculatorV20Provider, this.bindCreateOperationExternalizerProvider);
            this.bindCreateOperationProvider = DoubleCheck.provider(this.evnoviaEvmCreateOperationProvider);
            this.evnoviaEvmCreate2OperationProvider = (Provider) EvnoviaEvmCreate2Operation_Factory.create(this.bindEvnoviaGasCalculatorV20Provider, this.globalDynamicPropertiesProvider, this.bindCreateOperationExternalizerProvider);
            this.bindCreate2OperationProvider = DoubleCheck.provider(this.evnoviaEvmCreate2OperationProvider);
            // The SLoad factory is wrapped here for v0.34 and again at 2261 and 2437, giving one
            // SLoad instance per version.
            this.evnoviaSLoadOperationProvider = EvnoviaSLoadOperation_Factory.create(this.bindEvnoviaGasCalculatorV20Provider, this.globalDynamicPropertiesProvider);
            this.bindEvnoviaSLoadOperationProvider = DoubleCheck.provider(this.evnoviaSLoadOperationProvider);
            // The running-hash leaf is derived from the working state. The PRNG logic on the next
            // line and the block manager in initialize4 both read it.
            this.provideRecordsRunningHashLeafProvider = DoubleCheck.provider(StateModule_ProvideRecordsRunningHashLeafFactory.create(this.provideWorkingStateProvider));
            // One memoized PRNG logic is shared by the seed operator, the PRNG system precompile
            // and the util PRNG transition, so all three draw from the same running-hash source.
            this.prngLogicProvider = DoubleCheck.provider(PrngLogic_Factory.create(this.globalDynamicPropertiesProvider, this.provideRecordsRunningHashLeafProvider, this.sideEffectsTrackerProvider));
            // The seed operator factory is not memoized. It is wrapped for v0.34 at 2236 and for
            // v0.38 at 2262, and the v0.30 set does not include it.
            this.evnoviaPrngSeedOperatorProvider = EvnoviaPrngSeedOperator_Factory.create(this.prngLogicProvider, this.bindEvnoviaGasCalculatorV20Provider);
            this.bindEvnoviaPrngSeedOperationProvider = DoubleCheck.provider(this.evnoviaPrngSeedOperatorProvider);
            // SetFactory.builder(20, 0) matches exactly twenty addProvider calls: five log
            // operations, nine call and account operations, SStore, ChainId, Create, Create2,
            // SLoad and the PRNG seed operation. Each get() builds a new set.
            this.v_0_34SetOfOperationProvider = (Provider) SetFactory.builder(20, 0).addProvider(this.provideLog0OperationProvider2).addProvider(this.provideLog1OperationProvider2).addProvider(this.provideLog2OperationProvider2).addProvider(this.provideLog3OperationProvider2).addProvider(this.provideLog4OperationProvider2).addProvider(this.bindCallCodeOperationProvider).addProvider(this.bindCallOperationProvider).addProvider(this.bindDelegateCallOperationProvider).addProvider(this.bindStaticCallOperationProvider).addProvider(this.bindBalanceOperationProvider).addProvider(this.bindExtCodeCopyOperationProvider).addProvider(this.bindExtCodeHashOperationProvider).addProvider(this.bindExtCodeSizeOperationProvider).addProvider(this.bindSelfDestructOperationProvider).addProvider(this.provideSStoreOperationProvider).addProvider(this.bindChainIdOperationProvider).addProvider(this.bindCreateOperationProvider).addProvider(this.bindCreate2OperationProvider).addProvider(this.bindEvnoviaSLoadOperationProvider).addProvider(this.bindEvnoviaPrngSeedOperationProvider).build();
            // The v0.34 EVM is memoized, so the operation set above is built only once, on the
            // first get().
            this.provideV_0_34EVMProvider = DoubleCheck.provider(ContractsV_0_34Module_ProvideV_0_34EVMFactory.create(this.v_0_34SetOfOperationProvider, this.bindEvnoviaGasCalculatorV20Provider));
            // The v0.34 create processor shares the gas calculator and the two-rule validation set
            // with the other versions.
            this.provideV_0_34ContractCreateProcessorProvider = DoubleCheck.provider(ContractsModule_ProvideV_0_34ContractCreateProcessorFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideV_0_34EVMProvider, this.setOfContractValidationRuleProvider));
            this.provideLog0OperationProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvideLog0OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog1OperationProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvideLog1OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog2OperationProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvideLog2OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog3OperationProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvideLog3OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            this.provideLog4OperationProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvideLog4OperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider));
            // The v0.38 validator is built like the v0.34 one but from its own module. It also
            // reads the precompile map placeholder.
            this.provideAddressValidatorProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvideAddressValidatorFactory.create(this.mapOfStringAndPrecompiledContractProvider));
            // The non-strict system-account detector goes to the v0.38 call, call-code,
            // delegate-call, static-call, balance and self-destruct operations, and to the v0.38
            // message-call processor.
            this.provideEvnoviaSystemAccountDetectorProvider = DoubleCheck.provider(ContractsModule_ProvideEvnoviaSystemAccountDetectorFactory.create());
            this.bindCallCodeOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindCallCodeOperationFactory.create((Provider<EvmSigsVerifier>) (Provider) this.txnAwareEvmSigsVerifierProvider, this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideEvnoviaSystemAccountDetectorProvider));
            this.bindCallOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindCallOperationFactory.create((Provider<EvmSigsVerifier>) (Provider) this.txnAwareEvmSigsVerifierProvider, this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideEvnoviaSystemAccountDetectorProvider, this.globalDynamicPropertiesProvider));
            this.bindDelegateCallOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindDelegateCallOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideEvnoviaSystemAccountDetectorProvider));
            this.bindStaticCallOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindStaticCallOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideEvnoviaSystemAccountDetectorProvider));
            this.bindBalanceOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindBalanceOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideEvnoviaSystemAccountDetectorProvider));
            // The strict detector is used only by the v0.38 ext-code copy, hash and size
            // operations.
            this.provideStrictEvnoviaSystemAccountDetectorProvider = DoubleCheck.provider(ContractsModule_ProvideStrictEvnoviaSystemAccountDetectorFactory.create());
            this.bindExtCodeCopyOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindExtCodeCopyOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideStrictEvnoviaSystemAccountDetectorProvider));
            this.bindExtCodeHashOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindExtCodeHashOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideStrictEvnoviaSystemAccountDetectorProvider));
            this.bindExtCodeSizeOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindExtCodeSizeOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.provideAddressValidatorProvider3, this.provideStrictEvnoviaSystemAccountDetectorProvider));
            this.bindSelfDestructOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_BindSelfDestructOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideAddressValidatorProvider2, this.provideEvnoviaSystemAccountDetectorProvider, (Provider<EvmSigsVerifier>) (Provider) this.txnAwareEvmSigsVerifierProvider));
            this.provideSStoreOperationProvider2 = DoubleCheck.provider(ContractsV_0_38Module_ProvideSStoreOperationFactory.create(this.bindEvnoviaGasCalculatorV20Provider, this.globalDynamicPropertiesProvider));
            // The v0.38 wrappers of the shared unscoped factories are created here, while the
            // v0.38 set itself is built at the start of initialize3.
            this.bindChainIdOperationProvider2 = DoubleCheck.provider(this.evnoviaEvmChainIdOperationProvider);
            this.bindCreateOperationProvider2 = DoubleCheck.provider(this.evnoviaEvmCreateOperationProvider);
            this.bindCreate2OperationProvider2 = DoubleCheck.provider(this.evnoviaEvmCreate2OperationProvider);
            this.bindEvnoviaSLoadOperationProvider2 = DoubleCheck.provider(this.evnoviaSLoadOperationProvider);
            this.bindEvnoviaPrngSeedOperationProvider2 = DoubleCheck.provider(this.evnoviaPrngSeedOperatorProvider);
        }

        private Provider<ContractCreationProcessor> provideV_0_30ContractCreateProcessorProvider;
        // Values are the contract objects themselves, not providers. Because MapFactory calls
        // every value provider on each get(), reading this map triggers creation of all three
        // precompiled contracts.
        private Provider<Map<String, PrecompiledContract>> mapOfStringAndPrecompiledContractProvider;
        private Provider<BiPredicate<Address, MessageFrame>> provideAddressValidatorProvider2;
        // Not memoized. Three separate DoubleCheck wrappers each cache their own ChainId
        // operation.
        private Provider<EvnoviaEvmChainIdOperation> evnoviaEvmChainIdOperationProvider;
        private Provider<EvnoviaEvmCreateOperation> evnoviaEvmCreateOperationProvider;
        private Provider<PrngLogic> prngLogicProvider;
        private Provider<ContractCreationProcessor> provideV_0_34ContractCreateProcessorProvider;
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

        // Finishes the v0.38 EVM and create processor, the create-processor map, fee estimators
        // and the fee calculator, custom-fee assessors and precompiles. It binds the precompile
        // map and second validator placeholders and starts the v0.30 operations.
        private void initialize3(final Cryptography cryptoParam, final Hash initialHashParam,
                final Platform platformParam, final StateModule.ConsoleCreator consoleCreatorParam, final NodeId selfIdParam,
                final String staticAccountMemoParam, final InitTrigger initTriggerParam,
                final PropertySource bootstrapPropsParam) {
            // Twenty providers, the same layout as the v0.34 set, built from the v0.38 wrappers
            // and the v0.38 validator.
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
            this.provideV_0_38EVMProvider = DoubleCheck.provider(ContractsV_0_38Module_ProvideV_0_38EVMFactory.create(v_0_38SetOfOperationProvider, bindEvnoviaGasCalculatorV20Provider));
            this.provideV_0_38ContractCreateProcessorProvider = DoubleCheck.provider(ContractsModule_ProvideV_0_38ContractCreateProcessorFactory.create(bindEvnoviaGasCalculatorV20Provider, provideV_0_38EVMProvider, setOfContractValidationRuleProvider));
            // MapProviderFactory keeps providers as values, so asking for the map does not build
            // any create processor. A caller that reads the "v0.38" entry and calls get() builds
            // only that processor.
            this.mapOfStringAndProviderOfContractCreationProcessorProvider = (Provider) MapProviderFactory.builder(3)
                    .put("v0.30", provideV_0_30ContractCreateProcessorProvider)
                    .put("v0.34", provideV_0_34ContractCreateProcessorProvider)
                    .put("v0.38", provideV_0_38ContractCreateProcessorProvider)
                    .build();
            // The call-local factory captures the message-call map placeholder, which is still
            // unbound here. It works once initialize4 binds that map.
            this.provideCallLocalEvmTxProcessorFactoryProvider = DoubleCheck.provider(ContractsModule_ProvideCallLocalEvmTxProcessorFactoryFactory.create(codeCacheProvider, livePricesSourceProvider, globalDynamicPropertiesProvider, bindEvnoviaGasCalculatorV20Provider, mapOfStringAndProviderOfMessageCallProcessorProvider, mapOfStringAndProviderOfContractCreationProcessorProvider, aliasManagerProvider));
            // The double cast through the raw Provider type lets the schedule store provider be
            // passed where a ScheduleStore provider is expected. The cast is unchecked, so it
            // relies on EvnoviaScheduleStore being a ScheduleStore.
            this.signedStateViewFactoryProvider = DoubleCheck.provider(SignedStateViewFactory_Factory.create(platformProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, networkInfoProvider));
            // The static block-meta provider reads blocks through the signed-state view factory.
            // Call-local queries and their fee estimate use it, while handle-time calls use the
            // in-handle block source built in initialize4.
            this.staticBlockMetaProvider = DoubleCheck.provider(StaticBlockMetaProvider_Factory.create(signedStateViewFactoryProvider));
            // The call-local resource usage needs nine inputs, including the call-local factory
            // and the static block-meta provider from the lines above.
            this.contractCallLocalResourceUsageProvider = DoubleCheck.provider(ContractCallLocalResourceUsage_Factory.create(smartContractFeeBuilderProvider, globalDynamicPropertiesProvider, nodeLocalPropertiesProvider, accountStoreProvider, provideCallLocalEvmTxProcessorFactoryProvider, provideWorkingEntityIdSourceProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, aliasManagerProvider, staticBlockMetaProvider));
            // The contract query estimators are the bytecode, contract-info and call-local usages,
            // grouped by a factory that is not memoized.
            this.provideContractQueryEstimatorsProvider = ContractFeesModule_ProvideContractQueryEstimatorsFactory.create(getBytecodeResourceUsageProvider, getContractInfoResourceUsageProvider, contractCallLocalResourceUsageProvider);
            this.scheduleOpsUsageProvider = DoubleCheck.provider((Provider) ScheduleOpsUsage_Factory.create());
            this.getScheduleInfoResourceUsageProvider = DoubleCheck.provider(GetScheduleInfoResourceUsage_Factory.create(scheduleOpsUsageProvider));
            this.provideScheuleQueryEstimatorsProvider = ScheduleFeesModule_ProvideScheuleQueryEstimatorsFactory.create(getScheduleInfoResourceUsageProvider);
            this.getTopicInfoResourceUsageProvider = DoubleCheck.provider(GetTopicInfoResourceUsage_Factory.create());
            this.provideConsensusQueryEstimatorsProvider = ConsensusFeesModule_ProvideConsensusQueryEstimatorsFactory.create(getTopicInfoResourceUsageProvider);
            // SetFactory.builder(0, 7) matches seven collection providers: meta, file, token,
            // crypto, contract, schedule and consensus estimators. Each get() flattens them into a
            // new set.
            this.setOfQueryResourceUsageEstimatorProvider = (Provider) SetFactory.builder(0, 7)
                    .addCollectionProvider(provideMetaQueryEstimatorsProvider)
                    .addCollectionProvider(provideFileQueryEstimatorsProvider)
                    .addCollectionProvider(provideTokenQueryEstimatorsProvider)
                    .addCollectionProvider(provideCryptoQueryEstimatorsProvider)
                    .addCollectionProvider(provideContractQueryEstimatorsProvider)
                    .addCollectionProvider(provideScheuleQueryEstimatorsProvider)
                    .addCollectionProvider(provideConsensusQueryEstimatorsProvider)
                    .build();
            // Each transaction estimator below is a memoized resource usage wrapped by a
            // list-producing factory that is not memoized. Only the estimator map reads those
            // factories.
            this.freezeResourceUsageProvider = DoubleCheck.provider(FreezeResourceUsage_Factory.create());
            this.provideFreezeEstimatorProvider = FeesModule_ProvideFreezeEstimatorFactory.create(freezeResourceUsageProvider);
            this.uncheckedSubmitResourceUsageProvider = DoubleCheck.provider(UncheckedSubmitResourceUsage_Factory.create());
            this.provideUncheckedSubmitEstimatorProvider = FeesModule_ProvideUncheckedSubmitEstimatorFactory.create(uncheckedSubmitResourceUsageProvider);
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
            // TokenFeesModule_ProvideEstimatorFactoryFactory.create() is called inline for each
            // token resource usage rather than stored in a field.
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
            this.scheduleCreateResourceUsageProvider = DoubleCheck.provider(ScheduleCreateResourceUsage_Factory.create(scheduleOpsUsageProvider, globalDynamicPropertiesProvider));
            this.provideScheduleCreateEstimatorProvider = ScheduleFeesModule_ProvideScheduleCreateEstimatorFactory.create(scheduleCreateResourceUsageProvider);
            this.scheduleDeleteResourceUsageProvider = DoubleCheck.provider(ScheduleDeleteResourceUsage_Factory.create(scheduleOpsUsageProvider, globalDynamicPropertiesProvider));
            this.provideScheduleDeleteEstimatorProvider = ScheduleFeesModule_ProvideScheduleDeleteEstimatorFactory.create(scheduleDeleteResourceUsageProvider);
            this.scheduleSignResourceUsageProvider = DoubleCheck.provider(ScheduleSignResourceUsage_Factory.create(scheduleOpsUsageProvider, globalDynamicPropertiesProvider));
            this.provideScheduleSignEstimatorProvider = ScheduleFeesModule_ProvideScheduleSignEstimatorFactory.create(scheduleSignResourceUsageProvider);
            this.createTopicResourceUsageProvider = DoubleCheck.provider(CreateTopicResourceUsage_Factory.create());
            this.provideTopicCreateEstimatorProvider = ConsensusFeesModule_ProvideTopicCreateEstimatorFactory.create(createTopicResourceUsageProvider);
            this.updateTopicResourceUsageProvider = DoubleCheck.provider(UpdateTopicResourceUsage_Factory.create());
            this.provideTopicUpdateEstimatorProvider = ConsensusFeesModule_ProvideTopicUpdateEstimatorFactory.create(updateTopicResourceUsageProvider);
            this.deleteTopicResourceUsageProvider = DoubleCheck.provider(DeleteTopicResourceUsage_Factory.create());
            this.provideTopicDeleteEstimatorProvider = ConsensusFeesModule_ProvideTopicDeleteEstimatorFactory.create(deleteTopicResourceUsageProvider);
            // MapFactory.builder(26) matches twenty-six entries, from Freeze through
            // ConsensusDeleteTopic. Functionalities with no key, such as FileAppend,
            // CryptoTransfer or TokenMint, get no estimator list from this map.
            this.mapOfEvnoviaFunctionalityAndListOfTxnResourceUsageEstimatorProvider = (Provider) MapFactory.builder(26).put(EvnoviaFunctionality.Freeze, provideFreezeEstimatorProvider).put(EvnoviaFunctionality.UncheckedSubmit, provideUncheckedSubmitEstimatorProvider).put(EvnoviaFunctionality.SystemDelete, provideSystemDeleteEstimatorProvider).put(EvnoviaFunctionality.SystemUndelete, provideSystemUndeleteEstimatorProvider).put(EvnoviaFunctionality.FileCreate, provideFileCreateEstimatorProvider).put(EvnoviaFunctionality.FileDelete, provideFileDeleteEstimatorProvider).put(EvnoviaFunctionality.FileUpdate, provideFileUpdateEstimatorProvider).put(EvnoviaFunctionality.TokenCreate, provideTokenCreateEstimatorProvider).put(EvnoviaFunctionality.TokenUpdate, provideTokenUpdateEstimatorProvider).put(EvnoviaFunctionality.TokenGrantKycToAccount, provideTokenGrantKycEstimatorProvider).put(EvnoviaFunctionality.TokenRevokeKycFromAccount, provideTokenRevokeKycEstimatorProvider).put(EvnoviaFunctionality.TokenDelete, provideTokenDeleteProvider).put(EvnoviaFunctionality.TokenAssociateToAccount, provideTokenAssociateProvider).put(EvnoviaFunctionality.TokenDissociateFromAccount, provideTokenDissociateProvider).put(EvnoviaFunctionality.CryptoDelete, provideCryptoDeleteEstimatorProvider).put(EvnoviaFunctionality.ContractCreate, provideContractCreateEstimatorProvider).put(EvnoviaFunctionality.ContractDelete, provideContractDeleteEstimatorProvider).put(EvnoviaFunctionality.ContractUpdate, provideContractUpdateEstimatorProvider).put(EvnoviaFunctionality.ContractCall, provideContractCallEstimatorProvider).put(EvnoviaFunctionality.EthereumTransaction, provideEthereumTransactionResourceUsageProvider).put(EvnoviaFunctionality.ScheduleCreate, provideScheduleCreateEstimatorProvider).put(EvnoviaFunctionality.ScheduleDelete, provideScheduleDeleteEstimatorProvider).put(EvnoviaFunctionality.ScheduleSign, provideScheduleSignEstimatorProvider).put(EvnoviaFunctionality.ConsensusCreateTopic, provideTopicCreateEstimatorProvider).put(EvnoviaFunctionality.ConsensusUpdateTopic, provideTopicUpdateEstimatorProvider).put(EvnoviaFunctionality.ConsensusDeleteTopic, provideTopicDeleteEstimatorProvider).build();
            // The fee calculator combines auto-renew calculations, the exchange, auto creation,
            // prices, the rate multiplier, priced usage, the query estimator set and the
            // transaction estimator map. Many consumers receive it as FeeCalculator.
            this.usageBasedFeeCalculatorProvider = DoubleCheck.provider(UsageBasedFeeCalculator_Factory.create(autoRenewCalcsProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, autoCreationLogicProvider, (Provider<UsagePricesProvider>) (Provider) basicFcfsUsagePricesProvider, (Provider<FeeMultiplierSource>) (Provider) txnRateFeeMultiplierSourceProvider, pricedUsageCalculatorProvider, setOfQueryResourceUsageEstimatorProvider, mapOfEvnoviaFunctionalityAndListOfTxnResourceUsageEstimatorProvider));
            // Not memoized. Precompile pricing, span expansion, the schedule executor and the
            // structural precheck each build their own AccessorFactory through it.
            this.accessorFactoryProvider = AccessorFactory_Factory.create(globalDynamicPropertiesProvider);
            // Precompile pricing is not memoized, and neither is the AssetsLoader passed inline.
            // The HTS and PRNG precompiles each obtain their pricing utilities through this
            // factory.
            this.precompilePricingUtilsProvider = PrecompilePricingUtils_Factory.create((Provider) AssetsLoader_Factory.create(), (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, (Provider<FeeCalculator>) (Provider) usageBasedFeeCalculatorProvider, (Provider<UsagePricesProvider>) (Provider) basicFcfsUsagePricesProvider, provideCurrentViewProvider, accessorFactoryProvider);
            this.provideDissociationFactoryProvider = DoubleCheck.provider(TokenLogicModule_ProvideDissociationFactoryFactory.create());
            this.htsFeeAssessorProvider = DoubleCheck.provider(HtsFeeAssessor_Factory.create());
            this.hbarFeeAssessorProvider = DoubleCheck.provider(HbarFeeAssessor_Factory.create());
            this.standardCustomPayerExemptionsProvider = DoubleCheck.provider(StandardCustomPayerExemptions_Factory.create());
            // The fixed-fee assessor combines HTS and hbar assessors with the custom payer
            // exemptions. The royalty and fractional assessors on the next lines both delegate to
            // this one memoized fixed assessor.
            this.fixedFeeAssessorProvider = DoubleCheck.provider(FixedFeeAssessor_Factory.create(htsFeeAssessorProvider, hbarFeeAssessorProvider, (Provider<CustomFeePayerExemptions>) (Provider) standardCustomPayerExemptionsProvider));
            this.provideRoyaltyFeeAssessorProvider = DoubleCheck.provider(GrpcModule_ProvideRoyaltyFeeAssessorFactory.create(fixedFeeAssessorProvider, (Provider<CustomFeePayerExemptions>) (Provider) standardCustomPayerExemptionsProvider));
            this.fractionalFeeAssessorProvider = DoubleCheck.provider(FractionalFeeAssessor_Factory.create(fixedFeeAssessorProvider, (Provider<CustomFeePayerExemptions>) (Provider) standardCustomPayerExemptionsProvider));
            // The fee assessor combines the fixed, royalty and fractional assessors. The
            // infrastructure factory and the implied transfers marshal share it.
            this.feeAssessorProvider = DoubleCheck.provider(FeeAssessor_Factory.create(fixedFeeAssessorProvider, provideRoyaltyFeeAssessorProvider, fractionalFeeAssessorProvider));
            this.pureTransferSemanticChecksProvider = DoubleCheck.provider(PureTransferSemanticChecks_Factory.create());
            // The infrastructure factory takes seventeen inputs, among them the fee calculator and
            // dissociation factory assigned above. The HTS precompile and the v0.34 and v0.38
            // message-call processors receive it.
            this.infrastructureFactoryProvider = DoubleCheck.provider(InfrastructureFactory_Factory.create(usageLimitsProvider, provideWorkingEntityIdSourceProvider, evmEncodingFacadeProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, sigImpactHistorianProvider, provideDissociationFactoryProvider, globalDynamicPropertiesProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, aliasManagerProvider, feeDistributionProvider, feeAssessorProvider, pureTransferSemanticChecksProvider, (Provider<FeeCalculator>) (Provider) usageBasedFeeCalculatorProvider, syntheticTxnFactoryProvider, provideCurrentViewProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider));
            this.evmInfrastructureFactoryProvider = (Provider) EvmInfrastructureFactory_Factory.create(evmEncodingFacadeProvider);
            // Neither the EVM infrastructure nor the EVM HTS contract provider is memoized. The
            // memoized HTS precompile on the next line builds one of each when it is first
            // requested.
            this.evmHTSPrecompiledContractProvider = (Provider) EvmHTSPrecompiledContract_Factory.create(evmInfrastructureFactoryProvider);
            // The HTS precompile takes thirteen inputs, including both encoding facades and the
            // precompile pricing factory.
            this.hTSPrecompiledContractProvider = DoubleCheck.provider(HTSPrecompiledContract_Factory.create(globalDynamicPropertiesProvider, bindEvnoviaGasCalculatorV20Provider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, txnAwareEvmSigsVerifierProvider, encodingFacadeProvider, evmEncodingFacadeProvider, syntheticTxnFactoryProvider, expiringCreationsProvider, (Provider<FeeCalculator>) (Provider) usageBasedFeeCalculatorProvider, provideCurrentViewProvider, precompilePricingUtilsProvider, infrastructureFactoryProvider, evmHTSPrecompiledContractProvider));
            // The exchange-rate precompile reads time through the consensus-time supplier from
            // initialize.
            this.exchangeRatePrecompiledContractProvider = DoubleCheck.provider(ExchangeRatePrecompiledContract_Factory.create(bindEvnoviaGasCalculatorV20Provider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, globalDynamicPropertiesProvider, provideConsensusTimeProvider));
            this.prngSystemPrecompiledContractProvider = DoubleCheck.provider(PrngSystemPrecompiledContract_Factory.create(bindEvnoviaGasCalculatorV20Provider, prngLogicProvider, expiringCreationsProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, precompilePricingUtilsProvider, livePricesSourceProvider, globalDynamicPropertiesProvider));
            // System precompiles keyed by their contract addresses
            DelegateFactory.setDelegate(mapOfStringAndPrecompiledContractProvider, (Provider) MapFactory.builder(3).put("0x167", hTSPrecompiledContractProvider).put("0x168", exchangeRatePrecompiledContractProvider).put("0x169", prngSystemPrecompiledContractProvider).build());
            // Binding this placeholder gives the v0.30 validator, which reads the just-bound
            // precompile map. setDelegate throws IllegalStateException if the placeholder was
            // already bound.
            DelegateFactory.setDelegate(provideAddressValidatorProvider2, DoubleCheck.provider(ContractsV_0_30Module_ProvideAddressValidatorFactory.create(mapOfStringAndPrecompiledContractProvider)));
            this.bindCallCodeOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindCallCodeOperationFactory.create((Provider<EvmSigsVerifier>) (Provider) txnAwareEvmSigsVerifierProvider, bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2, mapOfStringAndPrecompiledContractProvider));
            // The v0.30 call operation takes no dynamic properties, unlike the v0.34 and v0.38
            // versions.
            this.bindCallOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindCallOperationFactory.create((Provider<EvmSigsVerifier>) (Provider) txnAwareEvmSigsVerifierProvider, bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2, mapOfStringAndPrecompiledContractProvider));
            this.bindDelegateCallOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindDelegateCallOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2));
            this.bindStaticCallOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindStaticCallOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2, mapOfStringAndPrecompiledContractProvider));
            this.bindBalanceOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindBalanceOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2));
            this.bindExtCodeCopyOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindExtCodeCopyOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2));
            this.bindExtCodeHashOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindExtCodeHashOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2));
            this.bindExtCodeSizeOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindExtCodeSizeOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, provideAddressValidatorProvider2));
            this.bindSelfDestructOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_BindSelfDestructOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideAddressValidatorProvider2, (Provider<EvmSigsVerifier>) (Provider) txnAwareEvmSigsVerifierProvider));
            this.provideSStoreOperationProvider3 = DoubleCheck.provider(ContractsV_0_30Module_ProvideSStoreOperationFactory.create(bindEvnoviaGasCalculatorV20Provider, globalDynamicPropertiesProvider));
            this.bindChainIdOperationProvider3 = DoubleCheck.provider(evnoviaEvmChainIdOperationProvider);
            this.bindCreateOperationProvider3 = DoubleCheck.provider(evnoviaEvmCreateOperationProvider);
        }

    private Provider<Operation> provideLog3OperationProvider;

    // Binds the v0.30 EVM and the message-call map, then wires block metadata, contract calls,
    // span mapping, expiry, record streaming, throttles, system files, network context,
    // signatures, system delete and undelete, files and token create and update.
    private void initialize4(final Cryptography cryptoParam, final Hash initialHashParam,
        final Platform platformParam, final StateModule.ConsoleCreator consoleCreatorParam,
        final NodeId selfIdParam, final String staticAccountMemoParam, final InitTrigger initTriggerParam,
        final PropertySource bootstrapPropsParam) {
      this.bindCreate2OperationProvider3 = DoubleCheck.provider(evnoviaEvmCreate2OperationProvider);
      this.bindEvnoviaSLoadOperationProvider3 = DoubleCheck.provider(evnoviaSLoadOperationProvider);
      // SetFactory.builder(19, 0) matches nineteen providers: the v0.34 layout without the PRNG
      // seed operation.
      this.v_0_30SetOfOperationProvider = (Provider) SetFactory.builder(19, 0).addProvider(provideLog0OperationProvider).addProvider(provideLog1OperationProvider).addProvider(provideLog2OperationProvider).addProvider(provideLog3OperationProvider).addProvider(provideLog4OperationProvider).addProvider(bindCallCodeOperationProvider3).addProvider(bindCallOperationProvider3).addProvider(bindDelegateCallOperationProvider3).addProvider(bindStaticCallOperationProvider3).addProvider(bindBalanceOperationProvider3).addProvider(bindExtCodeCopyOperationProvider3).addProvider(bindExtCodeHashOperationProvider3).addProvider(bindExtCodeSizeOperationProvider3).addProvider(bindSelfDestructOperationProvider3).addProvider(provideSStoreOperationProvider3).addProvider(bindChainIdOperationProvider3).addProvider(bindCreateOperationProvider3).addProvider(bindCreate2OperationProvider3).addProvider(bindEvnoviaSLoadOperationProvider3).build();
      // Binding the EVM placeholder lets the v0.30 create processor, captured in initialize2,
      // reach this memoized v0.30 EVM.
      DelegateFactory.setDelegate(provideV_0_30EVMProvider, DoubleCheck.provider(ContractsV_0_30Module_ProvideV_0_30EVMFactory.create(v_0_30SetOfOperationProvider, bindEvnoviaGasCalculatorV20Provider)));
      this.providePrecompiledContractRegistryProvider = DoubleCheck.provider(ContractsV_0_30Module_ProvidePrecompiledContractRegistryFactory.create(bindEvnoviaGasCalculatorV20Provider));
      // The v0.30 message-call processor takes the EVM, its registry and the precompile map, but
      // no infrastructure factory.
      this.provideV_0_30MessageCallProcessorProvider = DoubleCheck.provider(ContractsModule_ProvideV_0_30MessageCallProcessorFactory.create(provideV_0_30EVMProvider, providePrecompiledContractRegistryProvider, mapOfStringAndPrecompiledContractProvider));
      this.providePrecompiledContractRegistryProvider2 = DoubleCheck.provider(ContractsV_0_34Module_ProvidePrecompiledContractRegistryFactory.create(bindEvnoviaGasCalculatorV20Provider));
      // The v0.34 processor adds the infrastructure factory to the v0.30 inputs.
      this.provideV_0_34MessageCallProcessorProvider = DoubleCheck.provider(ContractsModule_ProvideV_0_34MessageCallProcessorFactory.create(provideV_0_34EVMProvider, providePrecompiledContractRegistryProvider2, mapOfStringAndPrecompiledContractProvider, infrastructureFactoryProvider));
      this.providePrecompiledContractRegistryProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvidePrecompiledContractRegistryFactory.create(bindEvnoviaGasCalculatorV20Provider));
      // The v0.38 processor is the only one that also receives the Evnovia system-account detector.
      this.provideV_0_38MessageCallProcessorProvider = DoubleCheck.provider(ContractsModule_ProvideV_0_38MessageCallProcessorFactory.create(provideV_0_38EVMProvider, providePrecompiledContractRegistryProvider3, mapOfStringAndPrecompiledContractProvider, infrastructureFactoryProvider, provideEvnoviaSystemAccountDetectorProvider));
      DelegateFactory.setDelegate(mapOfStringAndProviderOfMessageCallProcessorProvider, (Provider) MapProviderFactory.builder(3).put("v0.30", provideV_0_30MessageCallProcessorProvider).put("v0.34", provideV_0_34MessageCallProcessorProvider).put("v0.38", provideV_0_38MessageCallProcessorProvider).build());
      // The block manager reads BootstrapProperties, the network context and the running-hash
      // leaf. In-handle block metadata, record streaming and the transaction manager share it.
      this.blockManagerProvider = DoubleCheck.provider(BlockManager_Factory.create(bootstrapPropertiesProvider, provideWorkingNetworkCtxProvider, provideRecordsRunningHashLeafProvider));
      this.inHandleBlockMetaSourceProvider = DoubleCheck.provider(InHandleBlockMetaSource_Factory.create(blockManagerProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      // The call processor takes nine inputs, among them the in-handle block source from the line
      // above and both processor maps.
      this.callEvmTxProcessorProvider = DoubleCheck.provider(CallEvmTxProcessor_Factory.create((Provider<EvnoviaMutableWorldState>) (Provider) evnoviaWorldStateProvider, livePricesSourceProvider, codeCacheProvider, globalDynamicPropertiesProvider, bindEvnoviaGasCalculatorV20Provider, mapOfStringAndProviderOfMessageCallProcessorProvider, mapOfStringAndProviderOfContractCreationProcessorProvider, aliasManagerProvider, inHandleBlockMetaSourceProvider));
      // The contract-call logic takes thirteen inputs. The span map manager and Ethereum logic
      // receive this same memoized instance.
      this.contractCallTransitionLogicProvider = DoubleCheck.provider(ContractCallTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, accountStoreProvider, evnoviaWorldStateProvider, transactionRecordServiceProvider, callEvmTxProcessorProvider, globalDynamicPropertiesProvider, codeCacheProvider, sigImpactHistorianProvider, aliasManagerProvider, (Provider<EntityAccess>) (Provider) mutableEntityAccessProvider, (Provider<EvmSigsVerifier>) (Provider) txnAwareEvmSigsVerifierProvider, provideWorldLedgersProvider, bindEvnoviaGasCalculatorV20Provider));
      this.expandHandleSpanMapAccessorProvider = DoubleCheck.provider(ExpandHandleSpanMapAccessor_Factory.create());
      this.fcmCustomFeeSchedulesProvider = DoubleCheck.provider(FcmCustomFeeSchedules_Factory.create(provideWorkingTokensProvider));
      // The implied transfers marshal combines the fee assessor, aliases, custom fee schedules
      // cast to CustomFeeSchedules, dynamic properties and pure transfer checks. Span mapping and
      // crypto transfer share it.
      this.provideImpliedTransfersMarshalProvider = DoubleCheck.provider(GrpcModule_ProvideImpliedTransfersMarshalFactory.create(feeAssessorProvider, aliasManagerProvider, (Provider<CustomFeeSchedules>) (Provider) fcmCustomFeeSchedulesProvider, globalDynamicPropertiesProvider, pureTransferSemanticChecksProvider));
      // The span map manager takes eleven inputs. Span expansion and Ethereum logic both use it.
      this.spanMapManagerProvider = DoubleCheck.provider(SpanMapManager_Factory.create(provideSigsFunctionProvider, contractCallTransitionLogicProvider, expandHandleSpanMapAccessorProvider, provideImpliedTransfersMarshalProvider, globalDynamicPropertiesProvider, signedStateViewFactoryProvider, syntheticTxnFactoryProvider, (Provider<CustomFeeSchedules>) (Provider) fcmCustomFeeSchedulesProvider, sigImpactHistorianProvider, provideWorkingStateProvider, aliasManagerProvider));
      this.provideExpandHandleSpanProvider = DoubleCheck.provider(TransactionsModule_ProvideExpandHandleSpanFactory.create(spanMapManagerProvider, accessorFactoryProvider));
      this.provideExpiryStatsProvider = DoubleCheck.provider(StatsModule_ProvideExpiryStatsFactory.create(nodeLocalPropertiesProvider));
      this.hybridResouceLoaderProvider = DoubleCheck.provider(HybridResouceLoader_Factory.create(tieredEvnoviaFsProvider));
      // The expiry throttle loads throttle definitions through the hybrid resource loader. Expiry
      // classification, renewal, both GC stages, treasury returns, removal, config callbacks, the
      // network context manager and entity auto-expiry share it.
      this.expiryThrottleProvider = DoubleCheck.provider(ExpiryThrottle_Factory.create(hybridResouceLoaderProvider));
      this.entityLookupProvider = DoubleCheck.provider(EntityLookup_Factory.create(provideWorkingAccountsProvider));
      this.classificationWorkProvider = DoubleCheck.provider(ClassificationWork_Factory.create(globalDynamicPropertiesProvider, entityLookupProvider, expiryThrottleProvider));
      this.provideMiscRunningAvgsProvider = DoubleCheck.provider(StatsModule_ProvideMiscRunningAvgsFactory.create(nodeLocalPropertiesProvider));
      // The memo, the hash and the trigger are wrapped in InstanceFactory, so each get() returns
      // the exact builder value.
      this.staticAccountMemoProvider = InstanceFactory.create(staticAccountMemoParam);
      this.initialHashProvider = InstanceFactory.create(initialHashParam);
      this.provideSemanticVersionsProvider = DoubleCheck.provider(PropertiesModule_ProvideSemanticVersionsFactory.create());
      this.currentRecordStreamTypeProvider = DoubleCheck.provider(CurrentRecordStreamType_Factory.create(provideSemanticVersionsProvider, globalDynamicPropertiesProvider));
      this.initTriggerProvider = InstanceFactory.create(initTriggerParam);
      // The record stream manager takes eight inputs, including three builder values and the
      // record stream type cast to RecordStreamType. recordStreamManager() returns this memoized
      // instance.
      this.provideRecordStreamManagerProvider = DoubleCheck.provider(RecordsModule_ProvideRecordStreamManagerFactory.create(platformProvider, provideMiscRunningAvgsProvider, nodeLocalPropertiesProvider, staticAccountMemoProvider, initialHashProvider, (Provider<RecordStreamType>) (Provider) currentRecordStreamTypeProvider, globalDynamicPropertiesProvider, initTriggerProvider));
      this.nonBlockingHandoffProvider = DoubleCheck.provider(NonBlockingHandoff_Factory.create(provideRecordStreamManagerProvider, nodeLocalPropertiesProvider));
      // Record streaming sends records through the non-blocking handoff to the stream manager.
      // Expiry records, the transaction manager and standard process logic share it.
      this.recordStreamingProvider = DoubleCheck.provider(RecordStreaming_Factory.create(blockManagerProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, nonBlockingHandoffProvider));
      this.expiryRecordsHelperProvider = DoubleCheck.provider(ExpiryRecordsHelper_Factory.create(recordStreamingProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, syntheticTxnFactoryProvider, consensusTimeTrackerProvider, sideEffectsTrackerProvider));
      // The renewal helper takes nine inputs, among them the fee calculator, expiry records, the
      // fee charging that is not memoized, and the accounts ledger.
      this.renewalHelperProvider = DoubleCheck.provider(RenewalHelper_Factory.create(provideExpiryStatsProvider, expiryThrottleProvider, classificationWorkProvider, globalDynamicPropertiesProvider, (Provider<FeeCalculator>) (Provider) usageBasedFeeCalculatorProvider, expiryRecordsHelperProvider, nonHapiFeeChargingProvider, provideAccountsLedgerProvider, sideEffectsTrackerProvider));
      this.contractGCProvider = DoubleCheck.provider(ContractGC_Factory.create(expiryThrottleProvider, provideWorkingAccountsProvider, provideWorkingContractStorageProvider, provideWorkingStorageProvider));
      this.treasuryReturnHelperProvider = DoubleCheck.provider(TreasuryReturnHelper_Factory.create(entityLookupProvider, provideWorkingTokenAssociationsProvider));
      this.treasuryReturnsProvider = DoubleCheck.provider(TreasuryReturns_Factory.create(entityLookupProvider, provideWorkingTokensProvider, provideWorkingNftsProvider, provideWorkingTokenAssociationsProvider, expiryThrottleProvider, treasuryReturnHelperProvider));
      // Account GC takes backing accounts cast to BackingStore, so removals go through the same
      // store that the accounts ledger uses.
      this.accountGCProvider = DoubleCheck.provider(AccountGC_Factory.create(aliasManagerProvider, expiryThrottleProvider, sigImpactHistorianProvider, treasuryReturnsProvider, (Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) backingAccountsProvider));
      this.removalHelperProvider = DoubleCheck.provider(RemovalHelper_Factory.create(provideExpiryStatsProvider, classificationWorkProvider, globalDynamicPropertiesProvider, contractGCProvider, accountGCProvider, expiryRecordsHelperProvider, expiryThrottleProvider));
      // The expiry process is not memoized. It is cast to RenewalWork and RemovalWork for the two
      // helpers and memoized on the next line as the entity expiration task.
      this.expiryProcessProvider = ExpiryProcess_Factory.create(classificationWorkProvider, (Provider<RenewalWork>) (Provider) renewalHelperProvider, (Provider<RemovalWork>) (Provider) removalHelperProvider, globalDynamicPropertiesProvider, consensusTimeTrackerProvider);
      this.bindEntityExpirationTaskProvider = DoubleCheck.provider(expiryProcessProvider);
      // MapFactory.builder(1) holds one task under the key "1_ENTITY_EXPIRATION". The system task
      // manager reads tasks from this map.
      this.mapOfStringAndSystemTaskProvider = (Provider) MapFactory.builder(1).put("1_ENTITY_EXPIRATION", bindEntityExpirationTaskProvider).build();
      this.systemTaskManagerProvider = DoubleCheck.provider(SystemTaskManager_Factory.create(mapOfStringAndSystemTaskProvider));
      // The ISS event info is shared by the network context manager and the ISS listener in
      // initialize7.
      this.issEventInfoProvider = DoubleCheck.provider(IssEventInfo_Factory.create(nodeLocalPropertiesProvider));
      this.provideHapiOpCountersProvider = DoubleCheck.provider(StatsModule_ProvideHapiOpCountersFactory.create(provideMiscRunningAvgsProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideWorkingAddressBookProvider = DoubleCheck.provider(StateModule_ProvideWorkingAddressBookFactory.create(provideWorkingStateProvider));
      this.provideSystemFileKeyProvider = DoubleCheck.provider(StateModule_ProvideSystemFileKeyFactory.create(providePropertySourceProvider));
      this.hapiOpPermissionsProvider = DoubleCheck.provider(HapiOpPermissions_Factory.create((Provider<EvnoviaAccountNumbers>) (Provider) accountNumbersProvider));
      // The HAPI throttling is built from aliases, the address book, dynamic properties and the
      // schedule store. The transaction throttling, config and throttle callbacks, the answer flow
      // and throttle gauges use it.
      this.provideHapiThrottlingProvider = DoubleCheck.provider(ThrottlingModule_ProvideHapiThrottlingFactory.create(aliasManagerProvider, provideWorkingAddressBookProvider, globalDynamicPropertiesProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider));
      this.provideTimedScheduleThrottlingProvider = DoubleCheck.provider(ThrottlingModule_ProvideTimedScheduleThrottlingFactory.create(aliasManagerProvider, globalDynamicPropertiesProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider));
      // Schedule throttling wraps the timed schedule throttling from the line above. Schedule
      // processing uses the timed one directly.
      this.provideScheduleThrottlingProvider = DoubleCheck.provider(ThrottlingModule_ProvideScheduleThrottlingFactory.create(provideTimedScheduleThrottlingProvider));
      // Config callbacks take fourteen inputs, including all three throttles, the multiplier
      // sources and the memoized PropertySources. System-file changes to configuration therefore
      // update the shared instances directly.
      this.configCallbacksProvider = DoubleCheck.provider(ConfigCallbacks_Factory.create(hapiOpPermissionsProvider, globalDynamicPropertiesProvider, bindPropertySourcesProvider, expiryThrottleProvider, provideHapiThrottlingProvider, provideHandleThrottlingProvider, provideScheduleThrottlingProvider, provideWorkingAddressBookProvider, providePropertySourceProvider, provideWorkingNetworkCtxProvider, provideWorkingStakingInfoProvider, sigImpactHistorianProvider, fileNumbersProvider, provideMultiplierSourcesProvider));
      this.throttlesCallbackProvider = DoubleCheck.provider(ThrottlesCallback_Factory.create(provideMultiplierSourcesProvider, provideHapiThrottlingProvider, provideHandleThrottlingProvider, provideScheduleThrottlingProvider));
      this.provideWorkingMidnightRatesProvider = DoubleCheck.provider(StateModule_ProvideWorkingMidnightRatesFactory.create(provideWorkingStateProvider));
      this.currencyCallbacksProvider = DoubleCheck.provider(CurrencyCallbacks_Factory.create((Provider<FeeCalculator>) (Provider) usageBasedFeeCalculatorProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, provideWorkingMidnightRatesProvider));
      // The system-file callbacks combine the config, throttles and currency callbacks. The system
      // files manager and the file update interceptors share them.
      this.sysFileCallbacksProvider = DoubleCheck.provider(SysFileCallbacks_Factory.create(configCallbacksProvider, throttlesCallbackProvider, currencyCallbacksProvider));
      // The system files manager is exposed by sysFilesManager() and passed to the network context
      // manager as SystemFilesManager.
      this.hfsSystemFilesManagerProvider = DoubleCheck.provider(HfsSystemFilesManager_Factory.create(provideWorkingAddressBookProvider, fileNumbersProvider, providePropertySourceProvider, tieredEvnoviaFsProvider, provideSystemFileKeyProvider, sysFileCallbacksProvider));
      this.endOfStakingPeriodCalculatorProvider = DoubleCheck.provider(EndOfStakingPeriodCalculator_Factory.create(provideWorkingAccountsProvider, provideWorkingStakingInfoProvider, provideWorkingNetworkCtxProvider, syntheticTxnFactoryProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider, providePropertySourceProvider, globalDynamicPropertiesProvider));
      // The network context manager takes fourteen inputs. The requested and triggered
      // transitions, entity auto-expiry, the entities initialization flow and networkCtxManager()
      // share it.
      this.networkCtxManagerProvider = DoubleCheck.provider(NetworkCtxManager_Factory.create(issEventInfoProvider, expiryThrottleProvider, nodeLocalPropertiesProvider, provideHapiOpCountersProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, (Provider<SystemFilesManager>) (Provider) hfsSystemFilesManagerProvider, provideMultiplierSourcesProvider, globalDynamicPropertiesProvider, provideHandleThrottlingProvider, provideWorkingNetworkCtxProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideMiscRunningAvgsProvider, endOfStakingPeriodCalculatorProvider, providePropertySourceProvider));
      this.provideWorkingSeqNoProvider = DoubleCheck.provider(StateModule_ProvideWorkingSeqNoFactory.create(provideWorkingStateProvider));
      this.entityAutoExpiryProvider = DoubleCheck.provider(EntityAutoExpiry_Factory.create(provideExpiryStatsProvider, evnoviaNumbersProvider, expiryThrottleProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, systemTaskManagerProvider, globalDynamicPropertiesProvider, networkCtxManagerProvider, provideWorkingNetworkCtxProvider, consensusTimeTrackerProvider, provideWorkingSeqNoProvider));
      this.provideSyncVerifierProvider = DoubleCheck.provider(SigsModule_ProvideSyncVerifierFactory.create(platformProvider));
      this.policyBasedSigWaiversProvider = DoubleCheck.provider(PolicyBasedSigWaivers_Factory.create(entityNumbersProvider, systemOpPoliciesProvider));
      this.provideWorkingStateSigReqsProvider = DoubleCheck.provider(SigsModule_ProvideWorkingStateSigReqsFactory.create(fileNumbersProvider, (Provider<SignatureWaivers>) (Provider) policyBasedSigWaiversProvider, provideWorkingStateProvider, globalDynamicPropertiesProvider));
      this.reusableBodySigningFactoryProvider = DoubleCheck.provider(ReusableBodySigningFactory_Factory.create());
      // Rationalization combines the sync verifier, signature impacts, signature requirements, the
      // body signing factory and aliases. The sigs-and-payer-key screen is its one consumer.
      this.rationalizationProvider = DoubleCheck.provider(Rationalization_Factory.create(provideSyncVerifierProvider, sigImpactHistorianProvider, provideWorkingStateSigReqsProvider, reusableBodySigningFactoryProvider, aliasManagerProvider));
      this.providePayerSigValidityProvider = DoubleCheck.provider(SigsModule_ProvidePayerSigValidityFactory.create());
      this.provideMiscSpeedometersProvider = DoubleCheck.provider(StatsModule_ProvideMiscSpeedometersFactory.create(nodeLocalPropertiesProvider));
      this.sigsAndPayerKeyScreenProvider = DoubleCheck.provider(SigsAndPayerKeyScreen_Factory.create(rationalizationProvider, providePayerSigValidityProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideMiscSpeedometersProvider, provideValidityTestProvider));
      // Entity expiries are derived from the blob store. File and contract system delete and
      // undelete, and the legacy contract handler, share them.
      this.provideEntityExpiriesProvider = DoubleCheck.provider(ContractsModule_ProvideEntityExpiriesFactory.create(provideBlobStoreProvider));
      this.fileSysDelTransitionLogicProvider = DoubleCheck.provider(FileSysDelTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, sigImpactHistorianProvider, provideEntityExpiriesProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, providePropertySourceProvider));
      this.smartContractRequestHandlerProvider = DoubleCheck.provider(SmartContractRequestHandler_Factory.create(provideEvnoviaLedgerProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, provideEntityExpiriesProvider));
      this.provideLegacySystemDeleterProvider = DoubleCheck.provider(TransactionsModule_ProvideLegacySystemDeleterFactory.create(smartContractRequestHandlerProvider));
      this.contractSysDelTransitionLogicProvider = DoubleCheck.provider(ContractSysDelTransitionLogic_Factory.create((Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, sigImpactHistorianProvider, provideLegacySystemDeleterProvider, provideWorkingAccountsProvider, providePropertySourceProvider));
      // Not memoized. It joins file and contract system-delete logic into one list for the
      // SystemDelete key.
      this.provideSystemDeleteLogicProvider = TransactionsModule_ProvideSystemDeleteLogicFactory.create(fileSysDelTransitionLogicProvider, contractSysDelTransitionLogicProvider);
      this.fileSysUndelTransitionLogicProvider = DoubleCheck.provider(FileSysUndelTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, sigImpactHistorianProvider, provideEntityExpiriesProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, providePropertySourceProvider));
      this.provideLegacySystemUndeleterProvider = DoubleCheck.provider(TransactionsModule_ProvideLegacySystemUndeleterFactory.create(smartContractRequestHandlerProvider));
      this.contractSysUndelTransitionLogicProvider = DoubleCheck.provider(ContractSysUndelTransitionLogic_Factory.create((Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideLegacySystemUndeleterProvider, provideWorkingAccountsProvider, providePropertySourceProvider));
      this.provideSystemUndeleteLogicProvider = TransactionsModule_ProvideSystemUndeleteLogicFactory.create(fileSysUndelTransitionLogicProvider, contractSysUndelTransitionLogicProvider);
      this.fileUpdateTransitionLogicProvider = DoubleCheck.provider(FileUpdateTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, entityNumbersProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideWorkingNetworkCtxProvider));
      this.provideFileUpdateLogicProvider = FileLogicModule_ProvideFileUpdateLogicFactory.create(fileUpdateTransitionLogicProvider);
      this.fileCreateTransitionLogicProvider = DoubleCheck.provider(FileCreateTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, usageLimitsProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideFileCreateLogicProvider = FileLogicModule_ProvideFileCreateLogicFactory.create(fileCreateTransitionLogicProvider);
      this.fileDeleteTransitionLogicProvider = DoubleCheck.provider(FileDeleteTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideFileDeleteLogicProvider = FileLogicModule_ProvideFileDeleteLogicFactory.create(fileDeleteTransitionLogicProvider);
      this.fileAppendTransitionLogicProvider = DoubleCheck.provider(FileAppendTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, (Provider<EvnoviaFileNumbers>) (Provider) fileNumbersProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, sigImpactHistorianProvider, provideWorkingNetworkCtxProvider));
      this.provideFileAppendLogicProvider = FileLogicModule_ProvideFileAppendLogicFactory.create(fileAppendTransitionLogicProvider);
      // The typed token store receives the three ledgers cast to their BackingStore types, so
      // writes through it land in the same memoized ledgers that transfers use.
      this.typedTokenStoreProvider = DoubleCheck.provider(TypedTokenStore_Factory.create(accountStoreProvider, (Provider<BackingStore<TokenID, MerkleToken>>) (Provider) provideTokensLedgerProvider, (Provider<BackingStore<NftId, UniqueTokenAdapter>>) (Provider) provideNftsLedgerProvider, (Provider<BackingStore<Pair<AccountID, TokenID>, EvnoviaTokenRel>>) (Provider) provideTokenRelsLedgerProvider, sideEffectsTrackerProvider));
      this.createLogicProvider = DoubleCheck.provider(CreateLogic_Factory.create(usageLimitsProvider, accountStoreProvider, typedTokenStoreProvider, globalDynamicPropertiesProvider, sigImpactHistorianProvider, provideWorkingEntityIdSourceProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider));
      this.createChecksProvider = DoubleCheck.provider(CreateChecks_Factory.create(globalDynamicPropertiesProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider));
      this.tokenCreateTransitionLogicProvider = DoubleCheck.provider(TokenCreateTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, createLogicProvider, createChecksProvider));
      // The list factory is not memoized. The memoized transition lookup reads it once when the
      // map is first built.
      this.provideTokenCreateLogicProvider = TokenLogicModule_ProvideTokenCreateLogicFactory.create(tokenCreateTransitionLogicProvider);
      // Not memoized. The token update logic is its one consumer.
      this.provideAreTreasuryWildcardsEnabledProvider = StoresModule_ProvideAreTreasuryWildcardsEnabledFactory.create(providePropertySourceProvider);
      this.provideAffectsExpiryOnlyProvider = DoubleCheck.provider(TokenLogicModule_ProvideAffectsExpiryOnlyFactory.create());
      // Token update uses the legacy EvnoviaTokenStore and EvnoviaLedger rather than the typed
      // store. The expiry-only predicate is memoized.
      this.tokenUpdateTransitionLogicProvider = DoubleCheck.provider(TokenUpdateTransitionLogic_Factory.create(provideAreTreasuryWildcardsEnabledProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, (Provider<TokenStore>) (Provider) evnoviaTokenStoreProvider, provideEvnoviaLedgerProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, sigImpactHistorianProvider, provideAffectsExpiryOnlyProvider));
      // Wraps the memoized token update logic for the TokenUpdate key.
      this.provideTokenUpdateLogicProvider = TokenLogicModule_ProvideTokenUpdateLogicFactory.create(tokenUpdateTransitionLogicProvider);
      this.tokenFeeScheduleUpdateTransitionLogicProvider = DoubleCheck.provider(TokenFeeScheduleUpdateTransitionLogic_Factory.create(typedTokenStoreProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, accountStoreProvider, sigImpactHistorianProvider, globalDynamicPropertiesProvider));
      this.provideFeesUpdateLogicProvider = TokenLogicModule_ProvideFeesUpdateLogicFactory.create(tokenFeeScheduleUpdateTransitionLogicProvider);
    }

    // Assigned in initialize3 and read in initialize4 and initialize5. The values are providers,
    // so a processor is built only when its entry is fetched.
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

    // Assigned in initialize4, then read in initialize5 for the SystemDelete entry of the
    // transition map.
    private Provider<List<TransitionLogic>> provideSystemDeleteLogicProvider;

    // Wires the token, crypto, network, contract, schedule, consensus and util transition logic
    // and the functionality-to-logic lookup built from them.
    @SuppressWarnings("unchecked")
    private void initialize5(final Cryptography cryptography, final Hash initialHash,
        final Platform platform, final StateModule.ConsoleCreator consoleCreator,
        final NodeId selfId, final String staticAccountMemo, final InitTrigger initTrigger,
        final PropertySource bootstrapProps) {
      // Not memoized. The memoized freeze transition logic captures it and builds it once.
      this.freezeLogicProvider = FreezeLogic_Factory.create(typedTokenStoreProvider, accountStoreProvider);
      // The double cast through the raw Provider type is needed because generic types are
      // invariant: a Provider<BasicTransactionContext> cannot be cast straight to
      // Provider<TransactionContext>. Erasure means nothing is checked here, and a mismatch would
      // only show up as a ClassCastException where the value is used. The same pattern is used
      // below for OptionValidator, EvnoviaFs, EntityCreator, RecordsHistorian, ScheduleStore,
      // EvnoviaMutableWorldState and TransactionLastStep. It is why this method suppresses
      // unchecked warnings.
      this.tokenFreezeTransitionLogicProvider = DoubleCheck.provider(TokenFreezeTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, freezeLogicProvider));
      // Each token list factory here is not memoized and is read only by the 42-entry transition
      // map.
      this.provideTokenFreezeLogicProvider = TokenLogicModule_ProvideTokenFreezeLogicFactory.create(tokenFreezeTransitionLogicProvider);
      this.unfreezeLogicProvider = UnfreezeLogic_Factory.create(typedTokenStoreProvider, accountStoreProvider);
      this.tokenUnfreezeTransitionLogicProvider = DoubleCheck.provider(TokenUnfreezeTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, unfreezeLogicProvider));
      this.provideTokenUnfreezeLogicProvider = TokenLogicModule_ProvideTokenUnfreezeLogicFactory.create(tokenUnfreezeTransitionLogicProvider);
      this.grantKycLogicProvider = DoubleCheck.provider(GrantKycLogic_Factory.create(typedTokenStoreProvider, accountStoreProvider));
      this.tokenGrantKycTransitionLogicProvider = DoubleCheck.provider(TokenGrantKycTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, grantKycLogicProvider));
      this.provideTokenGrantLogicProvider = TokenLogicModule_ProvideTokenGrantLogicFactory.create(tokenGrantKycTransitionLogicProvider);
      this.revokeKycLogicProvider = DoubleCheck.provider(RevokeKycLogic_Factory.create(typedTokenStoreProvider, accountStoreProvider));
      this.tokenRevokeKycTransitionLogicProvider = DoubleCheck.provider(TokenRevokeKycTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, revokeKycLogicProvider));
      this.provideTokenRevokeLogicProvider = TokenLogicModule_ProvideTokenRevokeLogicFactory.create(tokenRevokeKycTransitionLogicProvider);
      // Delete logic, like freeze and unfreeze, is not memoized. It also takes signature impacts,
      // so deletes are recorded against signature history.
      this.deleteLogicProvider = DeleteLogic_Factory.create(accountStoreProvider, typedTokenStoreProvider, sigImpactHistorianProvider);
      this.tokenDeleteTransitionLogicProvider = DoubleCheck.provider(TokenDeleteTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, deleteLogicProvider));
      this.provideTokenDeleteLogicProvider = TokenLogicModule_ProvideTokenDeleteLogicFactory.create(tokenDeleteTransitionLogicProvider);
      this.mintLogicProvider = DoubleCheck.provider(MintLogic_Factory.create(usageLimitsProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, typedTokenStoreProvider, accountStoreProvider, globalDynamicPropertiesProvider));
      this.tokenMintTransitionLogicProvider = DoubleCheck.provider(TokenMintTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, mintLogicProvider));
      this.provideTokenMintLogicProvider = TokenLogicModule_ProvideTokenMintLogicFactory.create(tokenMintTransitionLogicProvider);
      this.burnLogicProvider = DoubleCheck.provider(BurnLogic_Factory.create((Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, typedTokenStoreProvider, accountStoreProvider, globalDynamicPropertiesProvider));
      this.tokenBurnTransitionLogicProvider = DoubleCheck.provider(TokenBurnTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, burnLogicProvider));
      this.provideTokenBurnLogicProvider = TokenLogicModule_ProvideTokenBurnLogicFactory.create(tokenBurnTransitionLogicProvider);
      this.wipeLogicProvider = DoubleCheck.provider(WipeLogic_Factory.create(typedTokenStoreProvider, accountStoreProvider, globalDynamicPropertiesProvider));
      this.tokenWipeTransitionLogicProvider = DoubleCheck.provider(TokenWipeTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, wipeLogicProvider));
      this.provideTokenWipeLogicProvider = TokenLogicModule_ProvideTokenWipeLogicFactory.create(tokenWipeTransitionLogicProvider);
      this.associateLogicProvider = DoubleCheck.provider(AssociateLogic_Factory.create(usageLimitsProvider, typedTokenStoreProvider, accountStoreProvider, globalDynamicPropertiesProvider));
      this.tokenAssociateTransitionLogicProvider = DoubleCheck.provider(TokenAssociateTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, associateLogicProvider));
      this.provideTokenAssocLogicProvider = TokenLogicModule_ProvideTokenAssocLogicFactory.create(tokenAssociateTransitionLogicProvider);
      // Dissociate logic uses the dissociation factory from initialize3 along with the typed and
      // account stores.
      this.dissociateLogicProvider = DoubleCheck.provider(DissociateLogic_Factory.create((Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, typedTokenStoreProvider, accountStoreProvider, provideDissociationFactoryProvider));
      this.tokenDissociateTransitionLogicProvider = DoubleCheck.provider(TokenDissociateTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, dissociateLogicProvider));
      this.provideTokenDissocLogicProvider = TokenLogicModule_ProvideTokenDissocLogicFactory.create(tokenDissociateTransitionLogicProvider);
      this.pauseLogicProvider = DoubleCheck.provider(PauseLogic_Factory.create(typedTokenStoreProvider));
      this.tokenPauseTransitionLogicProvider = DoubleCheck.provider(TokenPauseTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, pauseLogicProvider));
      this.provideTokenPauseLogicProvider = TokenLogicModule_ProvideTokenPauseLogicFactory.create(tokenPauseTransitionLogicProvider);
      this.unpauseLogicProvider = DoubleCheck.provider(UnpauseLogic_Factory.create(typedTokenStoreProvider));
      this.tokenUnpauseTransitionLogicProvider = DoubleCheck.provider(TokenUnpauseTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, unpauseLogicProvider));
      this.provideTokenUnpauseLogicProvider = TokenLogicModule_ProvideTokenUnpauseLogicFactory.create(tokenUnpauseTransitionLogicProvider);
      this.cryptoCreateChecksProvider = DoubleCheck.provider(CryptoCreateChecks_Factory.create(globalDynamicPropertiesProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, provideWorkingAccountsProvider, provideNodeInfoProvider, aliasManagerProvider));
      // Crypto create writes through the Evnovia ledger and checks with the create checks from the
      // line above.
      this.cryptoCreateTransitionLogicProvider = DoubleCheck.provider(CryptoCreateTransitionLogic_Factory.create(usageLimitsProvider, provideEvnoviaLedgerProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, aliasManagerProvider, cryptoCreateChecksProvider));
      this.provideCryptoCreateLogicProvider = CryptoLogicModule_ProvideCryptoCreateLogicFactory.create(cryptoCreateTransitionLogicProvider);
      this.cryptoUpdateTransitionLogicProvider = DoubleCheck.provider(CryptoUpdateTransitionLogic_Factory.create(provideEvnoviaLedgerProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, globalDynamicPropertiesProvider, provideWorkingAccountsProvider, provideNodeInfoProvider));
      this.provideCryptoUpdateLogicProvider = CryptoLogicModule_ProvideCryptoUpdateLogicFactory.create(cryptoUpdateTransitionLogicProvider);
      this.cryptoDeleteTransitionLogicProvider = DoubleCheck.provider(CryptoDeleteTransitionLogic_Factory.create(provideEvnoviaLedgerProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideCryptoDeleteLogicProvider = CryptoLogicModule_ProvideCryptoDeleteLogicFactory.create(cryptoDeleteTransitionLogicProvider);
      // Crypto transfer uses the implied transfers marshal and span accessor from initialize4, so
      // handle-time transfers can reuse work done during span expansion.
      this.cryptoTransferTransitionLogicProvider = DoubleCheck.provider(CryptoTransferTransitionLogic_Factory.create(provideEvnoviaLedgerProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, globalDynamicPropertiesProvider, provideImpliedTransfersMarshalProvider, pureTransferSemanticChecksProvider, expandHandleSpanMapAccessorProvider));
      this.provideCryptoTransferLogicProvider = CryptoLogicModule_ProvideCryptoTransferLogicFactory.create(cryptoTransferTransitionLogicProvider);
      this.approveAllowanceChecksProvider = DoubleCheck.provider(ApproveAllowanceChecks_Factory.create(globalDynamicPropertiesProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider));
      this.approveAllowanceLogicProvider = ApproveAllowanceLogic_Factory.create(accountStoreProvider, typedTokenStoreProvider, globalDynamicPropertiesProvider);
      // Not memoized. A new allowance transition is built whenever its list factory runs, which
      // happens once through the memoized lookup.
      this.cryptoApproveAllowanceTransitionLogicProvider = CryptoApproveAllowanceTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, accountStoreProvider, approveAllowanceChecksProvider, approveAllowanceLogicProvider, provideCurrentViewProvider);
      this.provideCryptoApproveAllowanceLogicProvider = CryptoLogicModule_ProvideCryptoApproveAllowanceLogicFactory.create(cryptoApproveAllowanceTransitionLogicProvider);
      this.deleteAllowanceChecksProvider = DoubleCheck.provider(DeleteAllowanceChecks_Factory.create(globalDynamicPropertiesProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider));
      this.deleteAllowanceLogicProvider = DeleteAllowanceLogic_Factory.create(accountStoreProvider, typedTokenStoreProvider);
      this.cryptoDeleteAllowanceTransitionLogicProvider = CryptoDeleteAllowanceTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, accountStoreProvider, deleteAllowanceChecksProvider, provideCurrentViewProvider, deleteAllowanceLogicProvider);
      this.provideCryptoDeleteAllowanceLogicProvider = CryptoLogicModule_ProvideCryptoDeleteAllowanceLogicFactory.create(cryptoDeleteAllowanceTransitionLogicProvider);
      this.provideUnzipActionProvider = DoubleCheck.provider(NetworkLogicModule_ProvideUnzipActionFactory.create());
      this.dualStateAccessorProvider = DoubleCheck.provider(DualStateAccessor_Factory.create());
      this.provideDualStateProvider = DoubleCheck.provider(NetworkLogicModule_ProvideDualStateFactory.create(dualStateAccessorProvider));
      // UpgradeActions takes the unzip action, dynamic properties, the dual-state supplier,
      // special files and the network context. Freeze logic and the reconnect and write-to-disk
      // listeners share it.
      this.upgradeActionsProvider = DoubleCheck.provider(UpgradeActions_Factory.create(provideUnzipActionProvider, globalDynamicPropertiesProvider, provideDualStateProvider, provideWorkingSpecialFilesProvider, provideWorkingNetworkCtxProvider));
      this.freezeTransitionLogicProvider = DoubleCheck.provider(FreezeTransitionLogic_Factory.create(upgradeActionsProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideWorkingSpecialFilesProvider, provideWorkingNetworkCtxProvider));
      this.provideFreezeLogicProvider = NetworkLogicModule_ProvideFreezeLogicFactory.create(freezeTransitionLogicProvider);
      this.uncheckedSubmitTransitionLogicProvider = DoubleCheck.provider(UncheckedSubmitTransitionLogic_Factory.create());
      this.provideUncheckedSubLogicProvider = NetworkLogicModule_ProvideUncheckedSubLogicFactory.create(uncheckedSubmitTransitionLogicProvider);
      // The create processor is assigned after initialize4 bound the message-call map, so both
      // processor maps it captures are complete.
      this.createEvmTxProcessorProvider = DoubleCheck.provider(CreateEvmTxProcessor_Factory.create((Provider<EvnoviaMutableWorldState>) (Provider) evnoviaWorldStateProvider, livePricesSourceProvider, codeCacheProvider, globalDynamicPropertiesProvider, bindEvnoviaGasCalculatorV20Provider, mapOfStringAndProviderOfMessageCallProcessorProvider, mapOfStringAndProviderOfContractCreationProcessorProvider, aliasManagerProvider, inHandleBlockMetaSourceProvider));
      // Contract create takes fifteen inputs, among them the file system as EvnoviaFs and the
      // create processor from the line above.
      this.contractCreateTransitionLogicProvider = DoubleCheck.provider(ContractCreateTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, accountStoreProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, evnoviaWorldStateProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, transactionRecordServiceProvider, createEvmTxProcessorProvider, globalDynamicPropertiesProvider, sigImpactHistorianProvider, syntheticTxnFactoryProvider, provideWorkingAccountsProvider, provideNodeInfoProvider, aliasManagerProvider));
      this.provideContractCreateLogicProvider = ContractLogicModule_ProvideContractCreateLogicFactory.create(contractCreateTransitionLogicProvider);
      this.deletionLogicProvider = DeletionLogic_Factory.create(provideEvnoviaLedgerProvider, aliasManagerProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, provideWorkingAccountsProvider);
      this.contractDeleteTransitionLogicProvider = DoubleCheck.provider(ContractDeleteTransitionLogic_Factory.create(deletionLogicProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideContractDeleteLogicProvider = ContractLogicModule_ProvideContractDeleteLogicFactory.create(contractDeleteTransitionLogicProvider);
      this.provideContractCallLogicProvider = ContractLogicModule_ProvideContractCallLogicFactory.create(contractCallTransitionLogicProvider);
      // Not memoized, and it takes eight inputs directly. Each get() produces a fresh
      // contract-update list.
      this.provideContractUpdateLogicProvider = ContractLogicModule_ProvideContractUpdateLogicFactory.create(provideEvnoviaLedgerProvider, aliasManagerProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideWorkingAccountsProvider, globalDynamicPropertiesProvider, provideNodeInfoProvider);
      this.synthCreationCustomizerProvider = DoubleCheck.provider(SynthCreationCustomizer_Factory.create(provideAccountsLedgerProvider));
      // Ethereum logic reuses the contract-call and contract-create logics and the span map
      // manager, so Ethereum transactions run through the same paths as native contract calls.
      this.ethereumTransitionLogicProvider = DoubleCheck.provider(EthereumTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, syntheticTxnFactoryProvider, synthCreationCustomizerProvider, expandHandleSpanMapAccessorProvider, contractCallTransitionLogicProvider, contractCreateTransitionLogicProvider, transactionRecordServiceProvider, globalDynamicPropertiesProvider, aliasManagerProvider, provideAccountsLedgerProvider, spanMapManagerProvider));
      this.provideEthereumTransactionLogicProvider = EthereumLogicModule_ProvideEthereumTransactionLogicFactory.create(ethereumTransitionLogicProvider);
      // The file system provider is cast to the EvnoviaFs interface. The resulting factory is
      // shared by the activation helper and the schedule signature verifier.
      this.characteristicsFactoryProvider = DoubleCheck.provider(CharacteristicsFactory_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider));
      this.provideActivationHelperProvider = DoubleCheck.provider(KeysModule_ProvideActivationHelperFactory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, characteristicsFactoryProvider));
      this.scheduleExecutorProvider = DoubleCheck.provider(ScheduleExecutor_Factory.create(accessorFactoryProvider));
      this.scheduleSigsVerifierProvider = DoubleCheck.provider(ScheduleSigsVerifier_Factory.create(provideWorkingStateSigReqsProvider, characteristicsFactoryProvider));
      // Schedule processing takes seven inputs, including the schedule store, executor, signature
      // verifier and timed throttling.
      this.scheduleProcessingProvider = DoubleCheck.provider(ScheduleProcessing_Factory.create(sigImpactHistorianProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, scheduleExecutorProvider, globalDynamicPropertiesProvider, scheduleSigsVerifierProvider, provideTimedScheduleThrottlingProvider, provideWorkingSchedulesProvider));
      this.scheduleCreateTransitionLogicProvider = DoubleCheck.provider(ScheduleCreateTransitionLogic_Factory.create(usageLimitsProvider, globalDynamicPropertiesProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideActivationHelperProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, scheduleExecutorProvider, sigImpactHistorianProvider, scheduleProcessingProvider));
      this.provideScheduleCreateLogicProvider = ScheduleLogicModule_ProvideScheduleCreateLogicFactory.create(scheduleCreateTransitionLogicProvider);
      this.scheduleSignTransitionLogicProvider = DoubleCheck.provider(ScheduleSignTransitionLogic_Factory.create(globalDynamicPropertiesProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideActivationHelperProvider, scheduleExecutorProvider, scheduleProcessingProvider));
      this.provideScheduleSignLogicProvider = ScheduleLogicModule_ProvideScheduleSignLogicFactory.create(scheduleSignTransitionLogicProvider);
      this.scheduleDeleteTransitionLogicProvider = DoubleCheck.provider(ScheduleDeleteTransitionLogic_Factory.create((Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, sigImpactHistorianProvider));
      this.provideScheduleDeleteLogicProvider = ScheduleLogicModule_ProvideScheduleDeleteLogicFactory.create(scheduleDeleteTransitionLogicProvider);
      this.provideWorkingTopicsProvider = DoubleCheck.provider(StateModule_ProvideWorkingTopicsFactory.create(provideWorkingStateProvider));
      // The topic store combines the topics supplier and the record service.
      this.topicStoreProvider = DoubleCheck.provider(TopicStore_Factory.create(provideWorkingTopicsProvider, transactionRecordServiceProvider));
      this.topicCreateTransitionLogicProvider = DoubleCheck.provider(TopicCreateTransitionLogic_Factory.create(usageLimitsProvider, topicStoreProvider, provideWorkingEntityIdSourceProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, accountStoreProvider));
      this.provideTopicCreateLogicProvider = ConsensusLogicModule_ProvideTopicCreateLogicFactory.create(topicCreateTransitionLogicProvider);
      this.topicUpdateTransitionLogicProvider = DoubleCheck.provider(TopicUpdateTransitionLogic_Factory.create(provideWorkingAccountsProvider, provideWorkingTopicsProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideEvnoviaLedgerProvider, sigImpactHistorianProvider));
      this.provideTopicUpdateLogicProvider = ConsensusLogicModule_ProvideTopicUpdateLogicFactory.create(topicUpdateTransitionLogicProvider);
      this.topicDeleteTransitionLogicProvider = DoubleCheck.provider(TopicDeleteTransitionLogic_Factory.create(provideWorkingTopicsProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideTopicDeleteLogicProvider = ConsensusLogicModule_ProvideTopicDeleteLogicFactory.create(topicDeleteTransitionLogicProvider);
      this.submitMessageTransitionLogicProvider = DoubleCheck.provider(SubmitMessageTransitionLogic_Factory.create(provideWorkingTopicsProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, globalDynamicPropertiesProvider));
      this.provideSubmitMessageLogicProvider = ConsensusLogicModule_ProvideSubmitMessageLogicFactory.create(submitMessageTransitionLogicProvider);
      this.utilPrngTransitionLogicProvider = DoubleCheck.provider(UtilPrngTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, prngLogicProvider));
      this.providePrngLogicProvider = UtilLogicModule_ProvidePrngLogicFactory.create(utilPrngTransitionLogicProvider);
      // MapFactory.builder(42) matches forty-two entries. Each map get() calls every list factory
      // in insertion order, SystemDelete first and UtilPrng last, so any functionality without a
      // key resolves to no logic through this map.
      this.mapOfEvnoviaFunctionalityAndListOfTransitionLogicProvider = (Provider) MapFactory.<EvnoviaFunctionality, List<TransitionLogic>>builder(42).put(EvnoviaFunctionality.SystemDelete, provideSystemDeleteLogicProvider).put(EvnoviaFunctionality.SystemUndelete, provideSystemUndeleteLogicProvider).put(EvnoviaFunctionality.FileUpdate, provideFileUpdateLogicProvider).put(EvnoviaFunctionality.FileCreate, provideFileCreateLogicProvider).put(EvnoviaFunctionality.FileDelete, provideFileDeleteLogicProvider).put(EvnoviaFunctionality.FileAppend, provideFileAppendLogicProvider).put(EvnoviaFunctionality.TokenCreate, provideTokenCreateLogicProvider).put(EvnoviaFunctionality.TokenUpdate, provideTokenUpdateLogicProvider).put(EvnoviaFunctionality.TokenFeeScheduleUpdate, provideFeesUpdateLogicProvider).put(EvnoviaFunctionality.TokenFreezeAccount, provideTokenFreezeLogicProvider).put(EvnoviaFunctionality.TokenUnfreezeAccount, provideTokenUnfreezeLogicProvider).put(EvnoviaFunctionality.TokenGrantKycToAccount, provideTokenGrantLogicProvider).put(EvnoviaFunctionality.TokenRevokeKycFromAccount, provideTokenRevokeLogicProvider).put(EvnoviaFunctionality.TokenDelete, provideTokenDeleteLogicProvider).put(EvnoviaFunctionality.TokenMint, provideTokenMintLogicProvider).put(EvnoviaFunctionality.TokenBurn, provideTokenBurnLogicProvider).put(EvnoviaFunctionality.TokenAccountWipe, provideTokenWipeLogicProvider).put(EvnoviaFunctionality.TokenAssociateToAccount, provideTokenAssocLogicProvider).put(EvnoviaFunctionality.TokenDissociateFromAccount, provideTokenDissocLogicProvider).put(EvnoviaFunctionality.TokenPause, provideTokenPauseLogicProvider).put(EvnoviaFunctionality.TokenUnpause, provideTokenUnpauseLogicProvider).put(EvnoviaFunctionality.CryptoCreate, provideCryptoCreateLogicProvider).put(EvnoviaFunctionality.CryptoUpdate, provideCryptoUpdateLogicProvider).put(EvnoviaFunctionality.CryptoDelete, provideCryptoDeleteLogicProvider).put(EvnoviaFunctionality.CryptoTransfer, provideCryptoTransferLogicProvider).put(EvnoviaFunctionality.CryptoApproveAllowance, provideCryptoApproveAllowanceLogicProvider).put(EvnoviaFunctionality.CryptoDeleteAllowance, provideCryptoDeleteAllowanceLogicProvider).put(EvnoviaFunctionality.Freeze, provideFreezeLogicProvider).put(EvnoviaFunctionality.UncheckedSubmit, provideUncheckedSubLogicProvider).put(EvnoviaFunctionality.ContractCreate, provideContractCreateLogicProvider).put(EvnoviaFunctionality.ContractDelete, provideContractDeleteLogicProvider).put(EvnoviaFunctionality.ContractCall, provideContractCallLogicProvider).put(EvnoviaFunctionality.ContractUpdate, provideContractUpdateLogicProvider).put(EvnoviaFunctionality.EthereumTransaction, provideEthereumTransactionLogicProvider).put(EvnoviaFunctionality.ScheduleCreate, provideScheduleCreateLogicProvider).put(EvnoviaFunctionality.ScheduleSign, provideScheduleSignLogicProvider).put(EvnoviaFunctionality.ScheduleDelete, provideScheduleDeleteLogicProvider).put(EvnoviaFunctionality.ConsensusCreateTopic, provideTopicCreateLogicProvider).put(EvnoviaFunctionality.ConsensusUpdateTopic, provideTopicUpdateLogicProvider).put(EvnoviaFunctionality.ConsensusDeleteTopic, provideTopicDeleteLogicProvider).put(EvnoviaFunctionality.ConsensusSubmitMessage, provideSubmitMessageLogicProvider).put(EvnoviaFunctionality.UtilPrng, providePrngLogicProvider).build();
      this.transitionLogicLookupProvider = DoubleCheck.provider(TransitionLogicLookup_Factory.create(mapOfEvnoviaFunctionalityAndListOfTransitionLogicProvider));
      // The transition runner looks up logic through the lookup from the line above and acts in
      // the transaction context.
      this.transitionRunnerProvider = DoubleCheck.provider(TransitionRunner_Factory.create(provideWorkingEntityIdSourceProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, transitionLogicLookupProvider));
      // The requested transition takes the runner as TransactionLastStep, policies, the context,
      // the network context manager and permissions.
      this.requestedTransitionProvider = DoubleCheck.provider(RequestedTransition_Factory.create((Provider<TransactionLastStep>) (Provider) transitionRunnerProvider, systemOpPoliciesProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, networkCtxManagerProvider, hapiOpPermissionsProvider));
      this.nonPayerKeysScreenProvider = DoubleCheck.provider(NonPayerKeysScreen_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideActivationHelperProvider, provideValidityTestProvider));
    }

    private Provider<Supplier<CallLocalEvmTxProcessor>> provideCallLocalEvmTxProcessorFactoryProvider;

    private Provider<SignedStateViewFactory> signedStateViewFactoryProvider;

    private Provider<StaticBlockMetaProvider> staticBlockMetaProvider;

    private Provider<UsageBasedFeeCalculator> usageBasedFeeCalculatorProvider;

    private Provider<BlockManager> blockManagerProvider;

    private Provider<ExpandHandleSpan> provideExpandHandleSpanProvider;

    private Provider<SemanticVersions> provideSemanticVersionsProvider;

    private Provider<RecordStreamManager> provideRecordStreamManagerProvider;

    private Provider<RecordStreaming> recordStreamingProvider;

    private Provider<HapiOpCounters> provideHapiOpCountersProvider;

    private Provider<Supplier<AddressBook>> provideWorkingAddressBookProvider;

    private Provider<Supplier<JEd25519Key>> provideSystemFileKeyProvider;

    private Provider<FunctionalityThrottling> provideHapiThrottlingProvider;

    /**
     * Wires the fee charging, transition, initialization, query, precheck, controller and gRPC
     * server providers.
     */
    private void initialize6(final Cryptography cryptoParam, final Hash initialHashParam,
        final Platform platformParam, final StateModule.ConsoleCreator consoleCreatorParam,
        final NodeId selfIdParam, final String staticAccountMemoParam,
        final InitTrigger initTriggerParam, final PropertySource bootstrapPropsParam) {
      // The charging policy reuses the memoized ledger charging from initialize as
      // NarratedCharging.
      this.feeChargingPolicyProvider = DoubleCheck.provider(FeeChargingPolicy_Factory.create((Provider<NarratedCharging>) (Provider) this.narratedLedgerChargingProvider));
      // The diligence screen checks node behavior using option validation, the context and backing
      // accounts as a store.
      this.awareNodeDiligenceScreenProvider = DoubleCheck.provider(AwareNodeDiligenceScreen_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, (Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) this.backingAccountsProvider));
      this.txnChargingPolicyAgentProvider = DoubleCheck.provider(TxnChargingPolicyAgent_Factory.create((Provider<FeeCalculator>) (Provider) this.usageBasedFeeCalculatorProvider, this.feeChargingPolicyProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideStateViewsProvider, this.awareNodeDiligenceScreenProvider, this.txnHistoriesProvider));
      // Network utilization combines the context, multipliers, the charging agent and handle
      // throttling.
      this.networkUtilizationProvider = DoubleCheck.provider(NetworkUtilization_Factory.create((Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideMultiplierSourcesProvider, this.txnChargingPolicyAgentProvider, this.provideHandleThrottlingProvider));
      this.hollowAccountFinalizationLogicProvider = DoubleCheck.provider(HollowAccountFinalizationLogic_Factory.create((Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideWorkingAccountsProvider, (Provider<EntityCreator>) (Provider) this.expiringCreationsProvider, this.syntheticTxnFactoryProvider, this.sigImpactHistorianProvider, (Provider<RecordsHistorian>) (Provider) this.txnAwareRecordsHistorianProvider, this.expandHandleSpanMapAccessorProvider, this.aliasManagerProvider, this.globalDynamicPropertiesProvider));
      // The top-level transition takes nine inputs. Its payer screen comes from initialize4 and
      // its requested transition and key screen come from initialize5.
      this.topLevelTransitionProvider = DoubleCheck.provider(TopLevelTransition_Factory.create(this.sigsAndPayerKeyScreenProvider, this.networkCtxManagerProvider, this.requestedTransitionProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.nonPayerKeysScreenProvider, this.networkUtilizationProvider, this.txnChargingPolicyAgentProvider, this.hollowAccountFinalizationLogicProvider, this.globalDynamicPropertiesProvider));
      // The triggered transition takes nine inputs, including the current view, the fee
      // calculator, the charging policy and the schedule store.
      this.triggeredTransitionProvider = DoubleCheck.provider(TriggeredTransition_Factory.create(this.provideCurrentViewProvider, (Provider<FeeCalculator>) (Provider) this.usageBasedFeeCalculatorProvider, this.feeChargingPolicyProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.sigImpactHistorianProvider, this.networkCtxManagerProvider, this.requestedTransitionProvider, (Provider<ScheduleStore>) (Provider) this.evnoviaScheduleStoreProvider, this.networkUtilizationProvider));
      this.treasuryClonerProvider = DoubleCheck.provider(TreasuryCloner_Factory.create((Provider<EvnoviaAccountNumbers>) (Provider) this.accountNumbersProvider, this.provideAccountSupplierProvider, (Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) this.backingAccountsProvider));
      // System account creation uses the treasury cloner from the line above, the system-file key
      // and the account supplier.
      this.backedSystemAccountsCreatorProvider = DoubleCheck.provider(BackedSystemAccountsCreator_Factory.create((Provider<EvnoviaAccountNumbers>) (Provider) this.accountNumbersProvider, this.providePropertySourceProvider, this.provideSystemFileKeyProvider, this.provideAccountSupplierProvider, this.treasuryClonerProvider));
      this.blocklistAccountCreatorProvider = DoubleCheck.provider(BlocklistAccountCreator_Factory.create(this.provideAccountSupplierProvider, this.provideWorkingEntityIdSourceProvider, (Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) this.backingAccountsProvider, this.provideSystemFileKeyProvider, this.providePropertySourceProvider, this.aliasManagerProvider, this.accountNumbersProvider));
      // Migration records take eleven inputs, among them the system accounts creator and the
      // blocklist creator from the lines above.
      this.migrationRecordsManagerProvider = DoubleCheck.provider(MigrationRecordsManager_Factory.create((Provider<EntityCreator>) (Provider) this.expiringCreationsProvider, this.backedSystemAccountsCreatorProvider, this.sigImpactHistorianProvider, (Provider<RecordsHistorian>) (Provider) this.txnAwareRecordsHistorianProvider, this.provideWorkingNetworkCtxProvider, this.consensusTimeTrackerProvider, this.provideWorkingAccountsProvider, this.syntheticTxnFactoryProvider, (Provider<EvnoviaAccountNumbers>) (Provider) this.accountNumbersProvider, this.bootstrapPropertiesProvider, this.blocklistAccountCreatorProvider));
      // The transaction manager receives both transitions cast to Runnable, along with the shared
      // record cache, ledger and streaming objects.
      this.servicesTxnManagerProvider = DoubleCheck.provider(ServicesTxnManager_Factory.create((Provider<Runnable>) (Provider) this.topLevelTransitionProvider, (Provider<Runnable>) (Provider) this.triggeredTransitionProvider, this.recordCacheProvider, this.provideEvnoviaLedgerProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.sigImpactHistorianProvider, (Provider<RecordsHistorian>) (Provider) this.txnAwareRecordsHistorianProvider, this.migrationRecordsManagerProvider, this.recordStreamingProvider, this.blockManagerProvider, this.rewardCalculatorProvider, this.bootstrapPropertiesProvider, this.blocklistAccountCreatorProvider));
      this.executionTimeTrackerProvider = DoubleCheck.provider(ExecutionTimeTracker_Factory.create((Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.nodeLocalPropertiesProvider));
      // The standard process logic takes thirteen inputs assigned across initialize through
      // initialize6. It is the object logic() returns.
      this.standardProcessLogicProvider = DoubleCheck.provider(StandardProcessLogic_Factory.create(this.expiryManagerProvider, this.invariantChecksProvider, this.provideExpandHandleSpanProvider, this.consensusTimeTrackerProvider, this.entityAutoExpiryProvider, this.servicesTxnManagerProvider, this.sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.scheduleProcessingProvider, this.executionTimeTrackerProvider, this.recordStreamingProvider, this.provideCurrentViewProvider, this.recordCacheProvider));
      this.cryptoProvider = InstanceFactory.create(cryptoParam);
      this.provideExpansionHelperProvider = DoubleCheck.provider(SigsModule_ProvideExpansionHelperFactory.create());
      // The signature requirements manager takes file numbers, the expansion helper, signature
      // waivers, working state, dynamic properties and aliases.
      this.sigReqsManagerProvider = DoubleCheck.provider(SigReqsManager_Factory.create(this.fileNumbersProvider, this.provideExpansionHelperProvider, (Provider<SignatureWaivers>) (Provider) this.policyBasedSigWaiversProvider, this.provideWorkingStateProvider, this.globalDynamicPropertiesProvider, this.aliasManagerProvider));
      this.prefetchProcessorProvider = DoubleCheck.provider(PrefetchProcessor_Factory.create(this.nodeLocalPropertiesProvider, this.transitionLogicLookupProvider));
      // Event expansion combines the builder's cryptography, the signature requirements manager,
      // span expansion and the prefetch processor.
      this.eventExpansionProvider = DoubleCheck.provider(EventExpansion_Factory.create(this.cryptoProvider, this.sigReqsManagerProvider, this.provideExpandHandleSpanProvider, this.prefetchProcessorProvider));
      this.feeSchedulesManagerProvider = DoubleCheck.provider(FeeSchedulesManager_Factory.create(this.fileNumbersProvider, (Provider<FeeCalculator>) (Provider) this.usageBasedFeeCalculatorProvider));
      this.provideExchangeRateSetUpdateProvider = DoubleCheck.provider(FilesModule_ProvideExchangeRateSetUpdateFactory.create((Provider<HbarCentExchange>) (Provider) this.basicHbarCentExchangeProvider));
      this.provideLimitChangeTestFactoryProvider = DoubleCheck.provider(FilesModule_ProvideLimitChangeTestFactoryFactory.create());
      // The rates manager takes seven inputs, including the midnight rates, the exchange-rate
      // update consumer and the limit-change test factory.
      this.txnAwareRatesManagerProvider = DoubleCheck.provider(TxnAwareRatesManager_Factory.create(this.fileNumbersProvider, (Provider<EvnoviaAccountNumbers>) (Provider) this.accountNumbersProvider, this.globalDynamicPropertiesProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideWorkingMidnightRatesProvider, this.provideExchangeRateSetUpdateProvider, this.provideLimitChangeTestFactoryProvider));
      this.provideFileUpdateInterceptorsProvider = FilesModule_ProvideFileUpdateInterceptorsFactory.create(this.fileNumbersProvider, this.sysFileCallbacksProvider, this.provideWorkingAddressBookProvider, this.feeSchedulesManagerProvider, this.txnAwareRatesManagerProvider, this.providePropertySourceProvider);
      // SetFactory.builder(0, 1) matches one collection provider, the interceptors factory from
      // the line above.
      this.setOfFileUpdateInterceptorProvider = (Provider) SetFactory.builder(0, 1)
          .addCollectionProvider(provideFileUpdateInterceptorsProvider)
          .build();
      this.stateInitializationFlowProvider = DoubleCheck.provider(StateInitializationFlow_Factory.create((Provider<EvnoviaFs>) (Provider) this.tieredEvnoviaFsProvider, this.evnoviaNumbersProvider, this.provideRecordStreamManagerProvider, this.provideWorkingStateProvider, this.setOfFileUpdateInterceptorProvider));
      // Store initialization receives the accounts, tokens, NFTs and token-rels stores all through
      // raw casts to BackingStore, so it starts the same memoized objects the ledgers use.
      this.storeInitializationFlowProvider = DoubleCheck.provider(StoreInitializationFlow_Factory.create(this.usageLimitsProvider, this.aliasManagerProvider, this.provideWorkingStateProvider, (Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) this.backingAccountsProvider, (Provider<BackingStore<TokenID, MerkleToken>>) (Provider) this.provideTokensLedgerProvider, (Provider<BackingStore<NftId, UniqueTokenAdapter>>) (Provider) this.provideNftsLedgerProvider, (Provider<BackingStore<Pair<AccountID, TokenID>, EvnoviaTokenRel>>) (Provider) this.provideTokenRelsLedgerProvider));
      this.entitiesInitializationFlowProvider = DoubleCheck.provider(EntitiesInitializationFlow_Factory.create(this.expiryManagerProvider, this.sigImpactHistorianProvider, this.networkCtxManagerProvider));
      // Combines the state, store and entities flows, which initializationFlow() returns.
      this.servicesInitFlowProvider = DoubleCheck.provider(ServicesInitFlow_Factory.create(this.stateInitializationFlowProvider, this.storeInitializationFlowProvider, this.entitiesInitializationFlowProvider));
      this.provideVirtualMapFactoryProvider = DoubleCheck.provider(StateModule_ProvideVirtualMapFactoryFactory.create());
      this.globalStaticPropertiesProvider = DoubleCheck.provider(GlobalStaticProperties_Factory.create(this.bootstrapPropertiesProvider));
      this.providePauseProvider = DoubleCheck.provider(StateModule_ProvidePauseFactory.create());
      this.jvmSystemExitsProvider = DoubleCheck.provider(JvmSystemExits_Factory.create());
      // Wraps the builder's NodeId. The gRPC starter and the listeners in initialize7 read it.
      this.selfIdProvider = InstanceFactory.create(selfIdParam);
      this.provideHookAdderProvider = DoubleCheck.provider(GrpcModule_ProvideHookAdderFactory.create());
      this.getExecTimeAnswerProvider = DoubleCheck.provider(GetExecTimeAnswer_Factory.create(this.executionTimeTrackerProvider));
      this.getTxnRecordAnswerProvider = DoubleCheck.provider(GetTxnRecordAnswer_Factory.create(this.recordCacheProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.answerFunctionsProvider));
      this.getTxnReceiptAnswerProvider = DoubleCheck.provider(GetTxnReceiptAnswer_Factory.create(this.recordCacheProvider));
      this.getVersionInfoAnswerProvider = DoubleCheck.provider(GetVersionInfoAnswer_Factory.create(this.provideSemanticVersionsProvider));
      this.getFastTxnRecordAnswerProvider = DoubleCheck.provider(GetFastTxnRecordAnswer_Factory.create());
      this.getAccountDetailsAnswerProvider = GetAccountDetailsAnswer_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.aliasManagerProvider, this.globalDynamicPropertiesProvider);
      this.metaAnswersProvider = DoubleCheck.provider(MetaAnswers_Factory.create(this.getExecTimeAnswerProvider, this.getTxnRecordAnswerProvider, this.getTxnReceiptAnswerProvider, this.getVersionInfoAnswerProvider, this.getFastTxnRecordAnswerProvider, this.getAccountDetailsAnswerProvider));
      this.getLiveHashAnswerProvider = DoubleCheck.provider(GetLiveHashAnswer_Factory.create());
      this.getStakersAnswerProvider = DoubleCheck.provider(GetStakersAnswer_Factory.create());
      this.getAccountInfoAnswerProvider = DoubleCheck.provider(GetAccountInfoAnswer_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.aliasManagerProvider, this.globalDynamicPropertiesProvider, this.rewardCalculatorProvider));
      this.getAccountBalanceAnswerProvider = DoubleCheck.provider(GetAccountBalanceAnswer_Factory.create(this.aliasManagerProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.globalDynamicPropertiesProvider));
      this.getAccountRecordsAnswerProvider = DoubleCheck.provider(GetAccountRecordsAnswer_Factory.create(this.answerFunctionsProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider));
      this.cryptoAnswersProvider = DoubleCheck.provider(CryptoAnswers_Factory.create(this.getLiveHashAnswerProvider, this.getStakersAnswerProvider, this.getAccountInfoAnswerProvider, this.getAccountBalanceAnswerProvider, this.getAccountRecordsAnswerProvider));
      this.queryFeeCheckProvider = DoubleCheck.provider(QueryFeeCheck_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.provideWorkingAccountsProvider));
      this.syntaxPrecheckProvider = DoubleCheck.provider(SyntaxPrecheck_Factory.create(this.recordCacheProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.globalDynamicPropertiesProvider));
      this.transactionThrottlingProvider = DoubleCheck.provider(TransactionThrottling_Factory.create(this.provideHapiThrottlingProvider));
      // The system precheck combines policies, permissions and transaction throttling, which wraps
      // HAPI throttling.
      this.systemPrecheckProvider = DoubleCheck.provider(SystemPrecheck_Factory.create(this.systemOpPoliciesProvider, this.hapiOpPermissionsProvider, this.transactionThrottlingProvider));
      this.semanticPrecheckProvider = DoubleCheck.provider(SemanticPrecheck_Factory.create(this.transitionLogicLookupProvider));
      this.provideQueryPaymentTestProvider = DoubleCheck.provider(SigsModule_ProvideQueryPaymentTestFactory.create(this.provideNodeInfoProvider));
      this.precheckKeyReqsProvider = DoubleCheck.provider(PrecheckKeyReqs_Factory.create(this.provideWorkingStateSigReqsProvider, this.provideQueryPaymentTestProvider));
      this.precheckVerifierProvider = DoubleCheck.provider(PrecheckVerifier_Factory.create(this.provideSyncVerifierProvider, this.precheckKeyReqsProvider));
      // The solvency precheck takes exemptions as FeeExemptions, the fee calculator, option
      // validation, the precheck verifier, state views and working accounts.
      this.solvencyPrecheckProvider = DoubleCheck.provider(SolvencyPrecheck_Factory.create((Provider<FeeExemptions>) (Provider) this.standardExemptionsProvider, (Provider<FeeCalculator>) (Provider) this.usageBasedFeeCalculatorProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.precheckVerifierProvider, this.provideStateViewsProvider, this.provideWorkingAccountsProvider));
      this.provideMaxSignedTxnSizeProvider = SubmissionModule_ProvideMaxSignedTxnSizeFactory.create(this.platformProvider);
      // SubmissionModule_ProvideMaxProtoMsgDepthFactory.create() is passed inline and not
      // memoized. The structural precheck also reads the signed-state view factory and the
      // accessor factory.
      this.structuralPrecheckProvider = DoubleCheck.provider(StructuralPrecheck_Factory.create(this.provideMaxSignedTxnSizeProvider, SubmissionModule_ProvideMaxProtoMsgDepthFactory.create(), this.provideHapiOpCountersProvider, this.signedStateViewFactoryProvider, this.accessorFactoryProvider));
      this.stagedPrechecksProvider = DoubleCheck.provider(StagedPrechecks_Factory.create(this.syntaxPrecheckProvider, this.systemPrecheckProvider, this.semanticPrecheckProvider, this.solvencyPrecheckProvider, this.structuralPrecheckProvider));
      this.contextPlatformStatusProvider = DoubleCheck.provider(ContextPlatformStatus_Factory.create());
      // The transaction precheck combines the query fee check, the staged prechecks and the
      // platform status cast to CurrentPlatformStatus.
      this.transactionPrecheckProvider = DoubleCheck.provider(TransactionPrecheck_Factory.create(this.queryFeeCheckProvider, this.stagedPrechecksProvider, (Provider<CurrentPlatformStatus>) (Provider) this.contextPlatformStatusProvider));
      this.platformSubmissionManagerProvider = DoubleCheck.provider(PlatformSubmissionManager_Factory.create(this.platformProvider, this.recordCacheProvider, this.provideMiscSpeedometersProvider));
      this.basicSubmissionFlowProvider = DoubleCheck.provider(BasicSubmissionFlow_Factory.create(this.transactionPrecheckProvider, this.platformSubmissionManagerProvider));
      // The response helper uses the submission flow as SubmissionFlow and the HAPI op counters.
      // All nine controllers share it for transactions.
      this.txnResponseHelperProvider = DoubleCheck.provider(TxnResponseHelper_Factory.create((Provider<SubmissionFlow>) (Provider) this.basicSubmissionFlowProvider, this.provideHapiOpCountersProvider));
      this.queryHeaderValidityProvider = DoubleCheck.provider(QueryHeaderValidity_Factory.create());
      this.provideAnswerFlowProvider = DoubleCheck.provider(QueriesModule_ProvideAnswerFlowFactory.create(this.provideNodeInfoProvider, (Provider<FeeCalculator>) (Provider) this.usageBasedFeeCalculatorProvider, this.accountNumbersProvider, this.queryFeeCheckProvider, this.hapiOpPermissionsProvider, this.provideStateViewsProvider, (Provider<UsagePricesProvider>) (Provider) this.basicFcfsUsagePricesProvider, this.queryHeaderValidityProvider, this.transactionPrecheckProvider, this.platformSubmissionManagerProvider, this.provideHapiThrottlingProvider));
      this.queryResponseHelperProvider = DoubleCheck.provider(QueryResponseHelper_Factory.create(this.provideAnswerFlowProvider, this.provideHapiOpCountersProvider));
      // The crypto controller joins meta and crypto answers with the transaction and query
      // response helpers.
      this.cryptoControllerProvider = DoubleCheck.provider(CryptoController_Factory.create(this.metaAnswersProvider, this.cryptoAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider));
      this.getFileInfoAnswerProvider = DoubleCheck.provider(GetFileInfoAnswer_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider));
      this.getFileContentsAnswerProvider = DoubleCheck.provider(GetFileContentsAnswer_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider));
      this.fileAnswersProvider = DoubleCheck.provider(FileAnswers_Factory.create(this.getFileInfoAnswerProvider, this.getFileContentsAnswerProvider));
      this.fileControllerProvider = DoubleCheck.provider(FileController_Factory.create(this.fileAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider));
      this.freezeControllerProvider = DoubleCheck.provider(FreezeController_Factory.create(this.txnResponseHelperProvider));
      this.getBytecodeAnswerProvider = DoubleCheck.provider(GetBytecodeAnswer_Factory.create(this.aliasManagerProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider));
      this.getContractInfoAnswerProvider = DoubleCheck.provider(GetContractInfoAnswer_Factory.create(this.aliasManagerProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.globalDynamicPropertiesProvider, this.rewardCalculatorProvider));
      this.getBySolidityIdAnswerProvider = DoubleCheck.provider(GetBySolidityIdAnswer_Factory.create());
      this.getContractRecordsAnswerProvider = DoubleCheck.provider(GetContractRecordsAnswer_Factory.create());
      // The call-local answer takes nine inputs, including entity access and the call-local
      // processor factory built in initialize3.
      this.contractCallLocalAnswerProvider = DoubleCheck.provider(ContractCallLocalAnswer_Factory.create(this.provideWorkingEntityIdSourceProvider, this.aliasManagerProvider, this.accountStoreProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, (Provider<EntityAccess>) (Provider) this.mutableEntityAccessProvider, this.globalDynamicPropertiesProvider, this.nodeLocalPropertiesProvider, this.provideCallLocalEvmTxProcessorFactoryProvider, this.staticBlockMetaProvider));
      this.contractAnswersProvider = DoubleCheck.provider(ContractAnswers_Factory.create(this.getBytecodeAnswerProvider, this.getContractInfoAnswerProvider, this.getBySolidityIdAnswerProvider, this.getContractRecordsAnswerProvider, this.contractCallLocalAnswerProvider));
      this.contractControllerProvider = ContractController_Factory.create(this.contractAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider);
      this.getTopicInfoAnswerProvider = DoubleCheck.provider(GetTopicInfoAnswer_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider));
      this.hcsAnswersProvider = DoubleCheck.provider(HcsAnswers_Factory.create(this.getTopicInfoAnswerProvider));
      this.consensusControllerProvider = DoubleCheck.provider(ConsensusController_Factory.create(this.hcsAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider));
      this.networkControllerProvider = DoubleCheck.provider(NetworkController_Factory.create(this.metaAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider));
      this.getTokenInfoAnswerProvider = DoubleCheck.provider(GetTokenInfoAnswer_Factory.create());
      this.getTokenNftInfoAnswerProvider = DoubleCheck.provider(GetTokenNftInfoAnswer_Factory.create());
      this.getTokenNftInfosAnswerProvider = DoubleCheck.provider(GetTokenNftInfosAnswer_Factory.create());
      this.getAccountNftInfosAnswerProvider = DoubleCheck.provider(GetAccountNftInfosAnswer_Factory.create());
      this.tokenAnswersProvider = DoubleCheck.provider(TokenAnswers_Factory.create(this.getTokenInfoAnswerProvider, this.getTokenNftInfoAnswerProvider, this.getTokenNftInfosAnswerProvider, this.getAccountNftInfosAnswerProvider));
      this.tokenControllerProvider = DoubleCheck.provider(TokenController_Factory.create(this.tokenAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider));
      this.getScheduleInfoAnswerProvider = DoubleCheck.provider(GetScheduleInfoAnswer_Factory.create());
      this.scheduleAnswersProvider = DoubleCheck.provider(ScheduleAnswers_Factory.create(this.getScheduleInfoAnswerProvider));
      this.scheduleControllerProvider = DoubleCheck.provider(ScheduleController_Factory.create(this.scheduleAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider));
      this.utilControllerProvider = DoubleCheck.provider(UtilController_Factory.create(this.txnResponseHelperProvider));
      // Joins the nine controllers: crypto, file, freeze, contract, consensus, network, token,
      // schedule and util.
      this.provideBindableServicesProvider = GrpcModule_ProvideBindableServicesFactory.create(this.cryptoControllerProvider, this.fileControllerProvider, this.freezeControllerProvider, this.contractControllerProvider, this.consensusControllerProvider, this.networkControllerProvider, this.tokenControllerProvider, this.scheduleControllerProvider, this.utilControllerProvider);
      // SetFactory.builder(0, 1) matches the single collection provider. The set is built each
      // time the memoized server manager asks for it, which happens when the manager is first
      // built.
      this.setOfBindableServiceProvider = (Provider) SetFactory.builder(0, 1)
          .addCollectionProvider(provideBindableServicesProvider)
          .build();
      this.configDrivenNettyFactoryProvider = DoubleCheck.provider(ConfigDrivenNettyFactory_Factory.create(this.nodeLocalPropertiesProvider));
      // The server manager takes the hook adder, node-local properties, the service set and the
      // Netty factory. grpc() returns it, and the gRPC starter sees it as GrpcServerManager.
      this.nettyGrpcServerManagerProvider = DoubleCheck.provider(NettyGrpcServerManager_Factory.create(this.provideHookAdderProvider, this.nodeLocalPropertiesProvider, this.setOfBindableServiceProvider, this.configDrivenNettyFactoryProvider));
      // Assigned last in initialize6 because initialize7 reads it first.
      this.consoleCreatorProvider = InstanceFactory.create(consoleCreatorParam);
    }

        private Provider<ExpiryStats> provideExpiryStatsProvider;
        private Provider<MiscRunningAvgs> provideMiscRunningAvgsProvider;
        private Provider<InitTrigger> initTriggerProvider;
        private Provider<IssEventInfo> issEventInfoProvider;
        private Provider<MiscSpeedometers> provideMiscSpeedometersProvider;

        // Assigns exporters, staking startup, statistics, listeners, the notification engine and
        // the map warmer. It reads only fields, never its parameters.
        private void initialize7(Cryptography crypto, Hash initialHash, Platform platform,
                StateModule.ConsoleCreator consoleCreator, NodeId selfId, String staticAccountMemo,
                InitTrigger initTrigger, PropertySource bootstrapProps) {
            // The console stream provider captures consoleCreatorProvider, so initialize6 must run
            // first. It also reads platformProvider.
            providePrintStreamProvider = DoubleCheck.provider(StateModule_ProvidePrintStreamFactory.create(consoleCreatorProvider,
                    platformProvider));
            // The gRPC starter casts the Netty manager to GrpcServerManager and reads the node id,
            // node-local properties, the address book and the optional console stream from the
            // line above.
            grpcStarterProvider = DoubleCheck.provider(GrpcStarter_Factory.create(selfIdProvider,
                    (Provider<GrpcServerManager>) (Provider) nettyGrpcServerManagerProvider,
                    nodeLocalPropertiesProvider, provideWorkingAddressBookProvider, providePrintStreamProvider));
            basedLedgerValidatorProvider = DoubleCheck.provider(BasedLedgerValidator_Factory.create(providePropertySourceProvider));
            toStringAccountsExporterProvider = DoubleCheck.provider(ToStringAccountsExporter_Factory.create(nodeLocalPropertiesProvider));
            provideSignerProvider = DoubleCheck.provider(StateModule_ProvideSignerFactory.create(platformProvider));
            // The balances exporter receives JVM exits as SystemExits and the platform signer from
            // the line above.
            bindBalancesExporterProvider = DoubleCheck.provider(StateModule_BindBalancesExporterFactory.create((Provider<SystemExits>) (Provider) jvmSystemExitsProvider,
                    providePropertySourceProvider, provideSignerProvider, globalDynamicPropertiesProvider));
            provideNativeCharsetProvider = DoubleCheck.provider(StateModule_ProvideNativeCharsetFactory.create());
            provideDigestFactoryProvider = DoubleCheck.provider(StateModule_ProvideDigestFactoryFactory.create());
            // Staking startup uses the same info, reward and period managers that the accounts
            // ledger captured in initialize.
            stakeStartupHelperProvider = DoubleCheck.provider(StakeStartupHelper_Factory.create(stakeInfoManagerProvider,
                    providePropertySourceProvider, rewardCalculatorProvider, stakePeriodManagerProvider));
            provideThrottleUtilizationsProvider = DoubleCheck.provider(StatsModule_ProvideThrottleUtilizationsFactory.create(provideHandleThrottlingProvider,
                    provideHapiThrottlingProvider, nodeLocalPropertiesProvider));
            entityUtilGaugesProvider = DoubleCheck.provider(EntityUtilGauges_Factory.create(usageLimitsProvider));
            provideHapiOpSpeedometersProvider = DoubleCheck.provider(StatsModule_ProvideHapiOpSpeedometersFactory.create(provideHapiOpCountersProvider,
                    nodeLocalPropertiesProvider));
            // The stats manager takes ten inputs, including expiry stats, op counters, throttle
            // gauges, running averages, entity gauges, speedometers and both storage suppliers.
            servicesStatsManagerProvider = DoubleCheck.provider(ServicesStatsManager_Factory.create(provideExpiryStatsProvider,
                    provideHapiOpCountersProvider, provideThrottleUtilizationsProvider, provideMiscRunningAvgsProvider,
                    entityUtilGaugesProvider, provideMiscSpeedometersProvider, provideHapiOpSpeedometersProvider,
                    nodeLocalPropertiesProvider, provideWorkingContractStorageProvider, provideWorkingStorageProvider));
            reconnectListenerProvider = DoubleCheck.provider(ReconnectListener_Factory.create(upgradeActionsProvider));
            stateWriteToDiskListenerProvider = DoubleCheck.provider(StateWriteToDiskListener_Factory.create(upgradeActionsProvider));
            // The status listener casts the platform status holder to CurrentPlatformStatus. The
            // signed-state listener shares that holder, and platformStatus() returns it.
            statusChangeListenerProvider = DoubleCheck.provider(StatusChangeListener_Factory.create((Provider<CurrentPlatformStatus>) (Provider) contextPlatformStatusProvider,
                    selfIdProvider, provideRecordStreamManagerProvider));
            servicesIssListenerProvider = DoubleCheck.provider(ServicesIssListener_Factory.create(issEventInfoProvider,
                    platformProvider));
            servicesSignedStateListenerProvider = DoubleCheck.provider(ServicesSignedStateListener_Factory.create((Provider<CurrentPlatformStatus>) (Provider) contextPlatformStatusProvider,
                    bindBalancesExporterProvider, selfIdProvider));
            // The recovered-state listener reads the init trigger, record stream manager, balances
            // exporter and node id. Its provider yields an Optional.
            provideMaybeRecoveredStateListenerProvider = DoubleCheck.provider(StateModule_ProvideMaybeRecoveredStateListenerFactory.create(initTriggerProvider,
                    provideRecordStreamManagerProvider, bindBalancesExporterProvider, selfIdProvider));
            // A supplier of NotificationEngine derived from the platform. notificationEngine()
            // returns this memoized supplier.
            provideNotificationEngineProvider = DoubleCheck.provider(StateModule_ProvideNotificationEngineFactory.create(platformProvider));
            entityMapWarmerProvider = DoubleCheck.provider(EntityMapWarmer_Factory.create(provideWorkingAccountsProvider,
                    provideWorkingNftsProvider, provideWorkingTokenAssociationsProvider,
                    globalDynamicPropertiesProvider));
        }

        // Like every accessor below that calls get(), this returns the memoized instance, building
        // it on the first call. Each accessor reads a field that the constructor has already
        // assigned.
        @Override
        public HashLogger hashLogger() {
            return hashLoggerProvider.get();
        }

        // Returns the standard process logic as ProcessLogic. The first call builds it, which
        // pulls in most of the handle-time graph.
        @Override
        public ProcessLogic logic() {
            return standardProcessLogicProvider.get();
        }

        // The first call builds event expansion along with signature requirements, span expansion
        // and prefetching.
        @Override
        public EventExpansion eventExpansion() {
            return eventExpansionProvider.get();
        }

        // Returns the combined state, store and entities initialization flow.
        @Override
        public ServicesInitFlow initializationFlow() {
            return servicesInitFlowProvider.get();
        }

        // Returns the same accessor that backs the dual-state supplier used by UpgradeActions.
        @Override
        public DualStateAccessor dualStateAccessor() {
            return dualStateAccessorProvider.get();
        }

        @Override
        public VirtualMapFactory virtualMapFactory() {
            return provideVirtualMapFactoryProvider.get();
        }

        // Returns the same record stream manager that record streaming and the listeners use.
        @Override
        public RecordStreamManager recordStreamManager() {
            return provideRecordStreamManagerProvider.get();
        }

        @Override
        public NodeLocalProperties nodeLocalProperties() {
            return nodeLocalPropertiesProvider.get();
        }

        // Returns the single dynamic-properties instance that nearly every factory captured.
        @Override
        public GlobalDynamicProperties globalDynamicProperties() {
            return globalDynamicPropertiesProvider.get();
        }

        @Override
        public GlobalStaticProperties globalStaticProperties() {
            return globalStaticPropertiesProvider.get();
        }

        // Returns the working-state root from which the working suppliers derive.
        @Override
        public MutableStateChildren workingState() {
            return provideWorkingStateProvider.get();
        }

        @Override
        public PrefetchProcessor prefetchProcessor() {
            return prefetchProcessorProvider.get();
        }

        @Override
        public MigrationRecordsManager migrationRecordsManager() {
            return migrationRecordsManagerProvider.get();
        }

        @Override
        public Pause pause() {
            return providePauseProvider.get();
        }

        // Returns the stored final field directly, without any provider.
        @Override
        public NodeId nodeId() {
            return selfId;
        }

        // Returns the builder's Platform as stored, the same object platformProvider yields.
        @Override
        public Platform platform() {
            return platform;
        }

        // Returns the NodeInfo derived from the platform.
        @Override
        public NodeInfo nodeInfo() {
            return provideNodeInfoProvider.get();
        }

        @Override
        public SystemExits systemExits() {
            return jvmSystemExitsProvider.get();
        }

        // The first call builds the starter, which in turn pulls in the gRPC server manager and
        // all nine controllers.
        @Override
        public GrpcStarter grpcStarter() {
            return grpcStarterProvider.get();
        }

        // Returns the UpgradeActions shared with freeze logic and the reconnect and write-to-disk
        // listeners.
        @Override
        public UpgradeActions upgradeActions() {
            return upgradeActionsProvider.get();
        }

    // Assigned in initialize4, and read by sysFilesManager() below and by the network context
    // manager as SystemFilesManager.
    private Provider<HfsSystemFilesManager> hfsSystemFilesManagerProvider;

    // Returns the cloner that the system accounts creator also uses.
    @Override
    public TreasuryCloner treasuryCloner() {
      return treasuryClonerProvider.get();
    }

    // Returns the property-based ledger validator as LedgerValidator.
    @Override
    public LedgerValidator ledgerValidator() {
      return basedLedgerValidatorProvider.get();
    }

    @Override
    public AccountsExporter accountsExporter() {
      return toStringAccountsExporterProvider.get();
    }

    // Returns the exporter shared by the signed-state and recovered-state listeners.
    @Override
    public BalancesExporter balancesExporter() {
      return bindBalancesExporterProvider.get();
    }

    @Override
    public Supplier<Charset> nativeCharset() {
      return provideNativeCharsetProvider.get();
    }

    // Returns the network context manager that the transitions and entity auto-expiry share.
    @Override
    public NetworkCtxManager networkCtxManager() {
      return networkCtxManagerProvider.get();
    }

    // Returns the Netty server manager as GrpcServerManager, the same instance the gRPC starter
    // was given.
    @Override
    public GrpcServerManager grpc() {
      return nettyGrpcServerManagerProvider.get();
    }

    @Override
    public NamedDigestFactory digestFactory() {
      return provideDigestFactoryProvider.get();
    }

    @Override
    public StakeStartupHelper stakeStartupHelper() {
      return stakeStartupHelperProvider.get();
    }

    // Returns the HFS manager as SystemFilesManager.
    @Override
    public SystemFilesManager sysFilesManager() {
      return hfsSystemFilesManagerProvider.get();
    }

    // The first call builds the stats manager and every gauge and counter it takes.
    @Override
    public ServicesStatsManager statsManager() {
      return servicesStatsManagerProvider.get();
    }

    // Returns the status holder that the precheck and the listeners also use.
    @Override
    public CurrentPlatformStatus platformStatus() {
      return contextPlatformStatusProvider.get();
    }

    // Returns the backed creator as SystemAccountsCreator, the instance migration records also
    // use.
    @Override
    public SystemAccountsCreator sysAccountsCreator() {
      return backedSystemAccountsCreatorProvider.get();
    }

    // Returns the memoized Optional, which may be empty.
    @Override
    public Optional<PrintStream> consoleOut() {
      return providePrintStreamProvider.get();
    }

    @Override
    public ReconnectCompleteListener reconnectListener() {
      return reconnectListenerProvider.get();
    }

    @Override
    public StateWriteToDiskCompleteListener stateWriteToDiskListener() {
      return stateWriteToDiskListenerProvider.get();
    }

    @Override
    public PlatformStatusChangeListener statusChangeListener() {
      return statusChangeListenerProvider.get();
    }

    @Override
    public IssListener issListener() {
      return servicesIssListenerProvider.get();
    }

    @Override
    public NewSignedStateListener newSignedStateListener() {
      return servicesSignedStateListenerProvider.get();
    }

    // Returns the memoized Optional as is. An empty Optional means no recovered-state listener was
    // built.
    @Override
    public Optional<NewRecoveredStateListener> maybeNewRecoveredStateListener() {
      return provideMaybeRecoveredStateListenerProvider.get();
    }

    @Override
    public Supplier<NotificationEngine> notificationEngine() {
      return provideNotificationEngineProvider.get();
    }

    // Returns the memoized backing accounts that the account store, the ledger and GC also use.
    @Override
    public BackingStore<AccountID, EvnoviaAccount> backingAccounts() {
      // Accounts are exposed as a store keyed by AccountID with EvnoviaAccount values. Callers
      // depend only on the BackingStore interface, not on BackingAccounts.
      return backingAccountsProvider.get();
    }

    // Returns the builder's PropertySource directly, not the BootstrapProperties instance used by
    // the stores.
    @Override
    public PropertySource bootstrapProps() {
      return bootstrapProps;
    }

    // Returns the memoized entity map warmer.
    @Override
    public EntityMapWarmer mapWarmer() {
      return entityMapWarmerProvider.get();
    }
    }
}
