/*
 * Builds the contract service's object graph out of Dagger providers. factory() returns a Factory
 * whose create() null-checks its inputs and constructs ContractServiceComponentImpl, whose
 * constructor runs nineteen initialize steps that assign provider fields for the handlers, the
 * HAS, HTS and HSS system contract translators, and one EVM stack for each of nine EVM versions.
 * The handlers receive child factories. Each create() on those builds a TransactionComponentImpl
 * from a HandleContext or a QueryComponentImpl from a QueryContext, and the child reads the root's
 * provider fields for shared pieces such as the gas calculator, code factory, gas charging and the
 * versioned transaction processors. No service object exists until a get() reaches its provider,
 * and memoized providers then keep one instance per owning component.
 */
package com.evnovia.node.app.service.contract.impl;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.transaction.ExchangeRate;
import com.evnovia.node.app.hapi.fees.pricing.AssetsLoader;
import com.evnovia.node.app.hapi.fees.pricing.AssetsLoader_Factory;
import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.ContextQueryProcessor;
import com.evnovia.node.app.service.contract.impl.exec.ContextQueryProcessor_Factory;
import com.evnovia.node.app.service.contract.impl.exec.ContextTransactionProcessor;
import com.evnovia.node.app.service.contract.impl.exec.ContextTransactionProcessor_Factory;
import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.FrameRunner;
import com.evnovia.node.app.service.contract.impl.exec.FrameRunner_Factory;
import com.evnovia.node.app.service.contract.impl.exec.QueryComponent;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideActionSidecarContentTracerFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideEnhancementFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideEvmFrameStateFactoryFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideEvnoviaConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideEvnoviaEvmContextFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideExchangeRateFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideProxyWorldUpdaterFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideSystemContractGasCalculatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideTinybarValuesFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionComponent;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideAccountsConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideConfigurationFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideContractsConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideEntitiesConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideEvnoviaConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideHooksConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideLedgerConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionInitialStateModule_ProvideInitialAccountStoreFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionInitialStateModule_ProvideInitialFileStoreFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionInitialStateModule_ProvideInitialTokenServiceApiFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_MaybeProvideHydratedEthTxDataFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideAttributeValidatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideChildTransactionResourcePricesFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideConsensusTimeFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideEnhancementFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideEvmActionTracerFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideEvmFrameStateFactoryFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideExchangeRateFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideEvnoviaEvmContextFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideExpiryValidatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideFeatureFlagsFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideNetworkInfoFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideSenderEcdsaKeyFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideSystemContractGasCalculatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideTinybarValuesFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideTopLevelResourcePricesFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionProcessor;
import com.evnovia.node.app.service.contract.impl.exec.gas.CanonicalDispatchPrices;
import com.evnovia.node.app.service.contract.impl.exec.gas.CanonicalDispatchPrices_Factory;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCalculator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCharging;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCharging_Factory;
import com.evnovia.node.app.service.contract.impl.exec.gas.SystemContractGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.gas.TinybarValues;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.CustomMessageCallProcessor;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideCallAttemptTranslatorsFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideEvmAddressAliasTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideEvnoviaAccountNumAliasTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideHbarAllowanceTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideHbarApproveTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideIsAuthorizedRawTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideIsAuthorizedTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideIsValidAliasTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HasTranslatorsModule_ProvideSetUnlimitedAutoAssociationsTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideCallAttemptTranslatorsFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideDeleteScheduleTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideGetScheduledInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideHasScheduleCapacityTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideScheduleCallTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideScheduleNativeTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideSignScheduleTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideCreateTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideFungibleTokenInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideNonFungibleTokenInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideTokenInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideTokenKeyTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideTokenTypeTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideUpdateKeysTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x167TranslatorsModule_ProvideUpdateTokenCommonTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideCreateTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideFungibleTokenInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideNonFungibleTokenInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideTokenInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideTokenKeyTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideTokenTypeTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideUpdateKeysTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideUpdateNFTsMetadataTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.Hts0x16cTranslatorsModule_ProvideUpdateTokenCommonTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideAssociationsTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideBalanceOfTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideBurnTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideCallAttemptTranslatorsFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideClassicTransfersTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideDecimalsTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideDefaultFreezeStatusTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideDefaultKycStatusTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideDeleteTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideErc20TransfersTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideErc721TransferFromTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideFreezeUnfreezeTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideGetAllowanceTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideGetApprovedTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideGrantApprovalFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideGrantRevokeKycTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideIsApprovedForAllTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideIsAssociatedTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideIsFrozenTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideIsKycTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideIsTokenTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideMintTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideNameTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideOwnerOfTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvidePausesTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideSetApprovalForAllTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideSymbolTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenAirdropTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenCancelAirdropTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenClaimAirdropDecoderFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenCustomFeesTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenExpiryTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenRejectsTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTokenUriTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideTotalSupplyTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideUpdateExpiryTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideUpdateTokenCustomFeesTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideWipeTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.ProcessorModule_ProvideCodeFactoryFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.ProcessorModule_ProvideEvnoviaSystemContractsFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.ProcessorModule_ProvideMaxCodeSizeRuleFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.ProcessorModule_ProvidePrefixCodeRuleFactory;
import com.evnovia.node.app.service.contract.impl.exec.scope.HandleEvnoviaNativeOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.HandleEvnoviaNativeOperations_Factory;
import com.evnovia.node.app.service.contract.impl.exec.scope.HandleEvnoviaOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.HandleEvnoviaOperations_Factory;
import com.evnovia.node.app.service.contract.impl.exec.scope.HandleSystemContractOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.HandleSystemContractOperations_Factory;
import com.evnovia.node.app.service.contract.impl.exec.scope.EvnoviaNativeOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.EvnoviaOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.QueryEvnoviaNativeOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.QueryEvnoviaNativeOperations_Factory;
import com.evnovia.node.app.service.contract.impl.exec.scope.QueryEvnoviaOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.QueryEvnoviaOperations_Factory;
import com.evnovia.node.app.service.contract.impl.exec.scope.QuerySystemContractOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.QuerySystemContractOperations_Factory;
import com.evnovia.node.app.service.contract.impl.exec.scope.SystemContractOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.EvnoviaSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.ExchangeRateSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.ExchangeRateSystemContract_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HasSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HasSystemContract_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HssSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HssSystemContract_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HtsSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HtsSystemContract_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.PrngSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.PrngSystemContract_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallAddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallAddressChecks_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.HasCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.HasCallFactory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.HasCallFactory_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.getevmaddressalias.EvmAddressAliasTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.getevmaddressalias.EvmAddressAliasTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.hbarallowance.HbarAllowanceTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.hbarallowance.HbarAllowanceTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.hbarapprove.HbarApproveTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.hbarapprove.HbarApproveTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.hederaaccountnumalias.EvnoviaAccountNumAliasTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.hederaaccountnumalias.EvnoviaAccountNumAliasTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.isauthorized.IsAuthorizedTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.isauthorized.IsAuthorizedTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.isauthorizedraw.IsAuthorizedRawTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.isauthorizedraw.IsAuthorizedRawTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.isvalidalias.IsValidAliasTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.isvalidalias.IsValidAliasTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.setunlimitedautoassociations.SetUnlimitedAutoAssociationsTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.setunlimitedautoassociations.SetUnlimitedAutoAssociationsTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.HssCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.HssCallFactory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.HssCallFactory_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.deleteschedule.DeleteScheduleTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.deleteschedule.DeleteScheduleTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.getscheduledinfo.GetScheduledInfoTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.getscheduledinfo.GetScheduledInfoTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.hasschedulecapacity.HasScheduleCapacityTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.hasschedulecapacity.HasScheduleCapacityTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulecall.ScheduleCallDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulecall.ScheduleCallDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulecall.ScheduleCallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulecall.ScheduleCallTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulenative.ScheduleNativeTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulenative.ScheduleNativeTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.signschedule.SignScheduleTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.signschedule.SignScheduleTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallFactory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallFactory_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.SyntheticIds;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.SyntheticIds_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.airdrops.TokenAirdropDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.airdrops.TokenAirdropDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.airdrops.TokenAirdropTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.airdrops.TokenAirdropTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.allowance.GetAllowanceTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.allowance.GetAllowanceTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.associations.AssociationsDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.associations.AssociationsDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.associations.AssociationsTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.associations.AssociationsTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.balanceof.BalanceOfTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.balanceof.BalanceOfTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.burn.BurnDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.burn.BurnDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.burn.BurnTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.burn.BurnTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.cancelairdrops.TokenCancelAirdropDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.cancelairdrops.TokenCancelAirdropTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.cancelairdrops.TokenCancelAirdropTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.claimairdrops.TokenClaimAirdropDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.claimairdrops.TokenClaimAirdropDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.claimairdrops.TokenClaimAirdropTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.claimairdrops.TokenClaimAirdropTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x16c.CreateDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x16c.CreateDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x16c.CreateTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x16c.CreateTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.customfees.TokenCustomFeesTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.customfees.TokenCustomFeesTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.decimals.DecimalsTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.decimals.DecimalsTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.defaultfreezestatus.DefaultFreezeStatusTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.defaultfreezestatus.DefaultFreezeStatusTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.defaultkycstatus.DefaultKycStatusTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.defaultkycstatus.DefaultKycStatusTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.delete.DeleteTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.delete.DeleteTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.freeze.FreezeUnfreezeDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.freeze.FreezeUnfreezeDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.freeze.FreezeUnfreezeTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.freeze.FreezeUnfreezeTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.fungibletokeninfo.address_0x16c.FungibleTokenInfoTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.fungibletokeninfo.address_0x16c.FungibleTokenInfoTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.getapproved.GetApprovedTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.getapproved.GetApprovedTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantapproval.GrantApprovalDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantapproval.GrantApprovalDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantapproval.GrantApprovalTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantapproval.GrantApprovalTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantrevokekyc.GrantRevokeKycDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantrevokekyc.GrantRevokeKycDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantrevokekyc.GrantRevokeKycTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.grantrevokekyc.GrantRevokeKycTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.isapprovedforall.IsApprovedForAllTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.isapprovedforall.IsApprovedForAllTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.isassociated.IsAssociatedTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.isassociated.IsAssociatedTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.isfrozen.IsFrozenTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.isfrozen.IsFrozenTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.iskyc.IsKycTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.iskyc.IsKycTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.istoken.IsTokenTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.istoken.IsTokenTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.mint.MintDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.mint.MintDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.mint.MintTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.mint.MintTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.name.NameTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.name.NameTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.nfttokeninfo.address_0x16c.NftTokenInfoTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.nfttokeninfo.address_0x16c.NftTokenInfoTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.ownerof.OwnerOfTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.ownerof.OwnerOfTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.pauses.PausesDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.pauses.PausesDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.pauses.PausesTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.pauses.PausesTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.rejecttokens.RejectTokensDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.rejecttokens.RejectTokensDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.rejecttokens.RejectTokensTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.rejecttokens.RejectTokensTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.setapproval.SetApprovalForAllDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.setapproval.SetApprovalForAllDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.setapproval.SetApprovalForAllTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.setapproval.SetApprovalForAllTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.symbol.SymbolTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.symbol.SymbolTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenexpiry.TokenExpiryTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenexpiry.TokenExpiryTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokeninfo.address_0x16c.TokenInfoTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokeninfo.address_0x16c.TokenInfoTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenkey.address_0x16c.TokenKeyTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenkey.address_0x16c.TokenKeyTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokentype.address_0x16c.TokenTypeTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokentype.address_0x16c.TokenTypeTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenuri.TokenUriTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenuri.TokenUriTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.totalsupply.TotalSupplyTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.totalsupply.TotalSupplyTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.ClassicTransfersDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.ClassicTransfersDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.ClassicTransfersTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.ClassicTransfersTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.Erc20TransfersTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.Erc20TransfersTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.Erc721TransferFromTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.Erc721TransferFromTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.UpdateExpiryTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.UpdateExpiryTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateKeysTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateKeysTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateNFTsMetadataTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateNFTsMetadataTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.updatetokencustomfees.UpdateTokenCustomFeesDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.updatetokencustomfees.UpdateTokenCustomFeesDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.updatetokencustomfees.UpdateTokenCustomFeesTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.updatetokencustomfees.UpdateTokenCustomFeesTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.wipe.WipeDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.wipe.WipeDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.wipe.WipeTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.wipe.WipeTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.tracers.EvmActionTracer;
import com.evnovia.node.app.service.contract.impl.exec.utils.FrameBuilder;
import com.evnovia.node.app.service.contract.impl.exec.utils.FrameBuilder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.utils.PendingCreationMetadataRef;
import com.evnovia.node.app.service.contract.impl.exec.utils.PendingCreationMetadataRef_Factory;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.Version030AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.v030.Version030AddressChecks_Factory;
import com.evnovia.node.app.service.contract.impl.exec.v030.Version030FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v030.Version030FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.Version034FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v034.Version034FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.Version038AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.v038.Version038AddressChecks_Factory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.Version046FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v046.Version046FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.Version050FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v050.Version050FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.Version051FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v051.Version051FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.Version065FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v065.Version065FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.Version066FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v066.Version066FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.Version067FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v067.Version067FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractCallHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractCallHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractCallLocalHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractCallLocalHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractCreateHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractCreateHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractDeleteHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractDeleteHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetBySolidityIDHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetBySolidityIDHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetBytecodeHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetBytecodeHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetInfoHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetInfoHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetRecordsHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetRecordsHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractHandlers;
import com.evnovia.node.app.service.contract.impl.handlers.ContractSystemDeleteHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractSystemDeleteHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractSystemUndeleteHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractSystemUndeleteHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractUpdateHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractUpdateHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.EthereumTransactionHandler;
import com.evnovia.node.app.service.contract.impl.handlers.EthereumTransactionHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.HookDispatchHandler;
import com.evnovia.node.app.service.contract.impl.handlers.HookDispatchHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.HookStoreHandler;
import com.evnovia.node.app.service.contract.impl.handlers.HookStoreHandler_Factory;
import com.evnovia.node.app.service.contract.impl.hevm.HandleContextHevmBlocks;
import com.evnovia.node.app.service.contract.impl.hevm.HandleContextHevmBlocks_Factory;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaEvmBlocks;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaEvmContext;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaEvmVersion;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaWorldUpdater;
import com.evnovia.node.app.service.contract.impl.hevm.HydratedEthTxData;
import com.evnovia.node.app.service.contract.impl.hevm.QueryContextHevmBlocks;
import com.evnovia.node.app.service.contract.impl.hevm.QueryContextHevmBlocks_Factory;
import com.evnovia.node.app.service.contract.impl.infra.EthTxSigsCache;
import com.evnovia.node.app.service.contract.impl.infra.EthTxSigsCache_Factory;
import com.evnovia.node.app.service.contract.impl.infra.EthereumCallDataHydration;
import com.evnovia.node.app.service.contract.impl.infra.EthereumCallDataHydration_Factory;
import com.evnovia.node.app.service.contract.impl.infra.HevmStaticTransactionFactory;
import com.evnovia.node.app.service.contract.impl.infra.HevmStaticTransactionFactory_Factory;
import com.evnovia.node.app.service.contract.impl.infra.HevmTransactionFactory;
import com.evnovia.node.app.service.contract.impl.infra.HevmTransactionFactory_Factory;
import com.evnovia.node.app.service.contract.impl.infra.IterableStorageManager;
import com.evnovia.node.app.service.contract.impl.infra.IterableStorageManager_Factory;
import com.evnovia.node.app.service.contract.impl.infra.RentCalculator;
import com.evnovia.node.app.service.contract.impl.infra.RentCalculator_Factory;
import com.evnovia.node.app.service.contract.impl.infra.StorageSizeValidator;
import com.evnovia.node.app.service.contract.impl.infra.StorageSizeValidator_Factory;
import com.evnovia.node.app.service.contract.impl.nativelibverification.NativeLibVerifier;
import com.evnovia.node.app.service.contract.impl.state.EvmFrameStateFactory;
import com.evnovia.node.app.service.contract.impl.state.EvmFrameStates;
import com.evnovia.node.app.service.contract.impl.state.ProxyWorldUpdater;
import com.evnovia.node.app.service.contract.impl.state.RootProxyWorldUpdater;
import com.evnovia.node.app.service.contract.impl.state.RootProxyWorldUpdater_Factory;
import com.evnovia.node.app.service.entityid.EntityIdFactory;
import com.evnovia.node.app.service.file.ReadableFileStore;
import com.evnovia.node.app.service.token.ReadableAccountStore;
import com.evnovia.node.app.service.token.api.TokenServiceApi;
import com.evnovia.node.app.spi.info.NetworkInfo;
import com.evnovia.node.app.spi.signatures.SignatureVerifier;
import com.evnovia.node.app.spi.validation.AttributeValidator;
import com.evnovia.node.app.spi.validation.ExpiryValidator;
import com.evnovia.node.app.spi.workflows.FunctionalityResourcePrices;
import com.evnovia.node.app.spi.workflows.HandleContext;
import com.evnovia.node.app.spi.workflows.QueryContext;
import com.evnovia.node.config.data.AccountsConfig;
import com.evnovia.node.config.data.ContractsConfig;
import com.evnovia.node.config.data.EntitiesConfig;
import com.evnovia.node.config.data.EvnoviaConfig;
import com.evnovia.node.config.data.HooksConfig;
import com.evnovia.node.config.data.LedgerConfig;
import com.swirlds.config.api.Configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import edu.umd.cs.findbugs.annotations.Nullable;

import java.time.Instant;
import java.time.InstantSource;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import org.hyperledger.besu.datatypes.Address;
import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.code.CodeFactory;
import org.hyperledger.besu.evm.contractvalidation.ContractValidationRule;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.internal.EvmConfiguration;
import org.hyperledger.besu.evm.operation.Operation;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;
import org.hyperledger.besu.evm.processor.ContractCreationProcessor;

/**
 * Root of the contract service object graph. A child component is built for each handled
 * transaction or answered query, and each child draws shared long-lived pieces, such as the
 * per-version processors and the gas calculator, from the enclosing component.
 *
 * Holds one provider field per binding in the contract service graph, so each dependency keeps a
 * single reachable provider. The EVM stack is repeated once per version, so a binding of the same
 * type appears several times and is told apart only by a trailing number.
 *
 * Holder for the component implementation. All object wiring happens in the nested class below.
 *
 * Dagger-generated component for the contract service.
 *
 * Entry point for building the contract service component. The component's HTS translators are
 * built lazily, on first request, not when this class loads.
 *
 * Dagger component that wires the contract service's objects together; each dependency is reached
 * through a Provider field on the nested implementation.
 *
 * The component is built through the nested implementation class. Callers depend on the
 * ContractServiceComponent interface, not on these fields.
 *
 * Outer holder for the component implementation, which keeps every binding in a provider field.
 *
 * Holds the Dagger component for the contract service. The providers below are built once, in
 * order, by the initialize steps.
 *
 * Dagger component implementation for the contract service. Its providers are wired in
 * field-assignment order across the initialize methods.
 *
 * Holder for the contract service's dependency graph; the component itself lives in the nested
 * implementation class.
 *
 * Generated Dagger component for the contract service; the nested ContractServiceComponentImpl
 * holds the provider fields that wire the contract service's dependencies.
 *
 * Holds the contract service component wiring: each binding is a provider field, and providers are
 * chained so one instance can pull in another.
 *
 * Each provider field is assigned during initialization and read by later assignments, so the
 * order of assignments across the initialize methods is a dependency order.
 *
 * Wires up the EVM operation, processor and transaction providers for the v050 and v051 modules.
 *
 * Builds the contract service's object graph and wires each component to the providers it depends
 * on.
 *
 * 与 {@link ContractServiceComponent} 对应的 Dagger 生成实现。
 *
 * Assembles the contract service object graph. Scoped bindings are wrapped in DoubleCheck, so each
 * yields one shared instance per component. Unwrapped factories build a new instance on every
 * get().
 *
 * Dagger component that builds the smart contract service's object graph. The v0.66 and v0.67 EVM
 * stacks sit side by side, and each has its own EVM, precompile registry, processors and feature
 * flags. Both stacks share the gas calculator, the v0.38 address checks, the frame builder and
 * runner, and gas charging.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerContractServiceComponent {
  // The single constructor is private and is not called anywhere in this class, so the outer class
  // only serves as a holder for the static factory() entry point and the nested types.
  private DaggerContractServiceComponent() {
  }

  // Returns a new stateless Factory on each call. Two create() calls, on one factory or on two,
  // yield two separate root graphs, each with its own memoized gas calculator, handlers and EVM
  // stacks.
  public static ContractServiceComponent.Factory factory() {
    return new Factory();
  }

  // Root factory. Its one method validates the nine inputs and hands them to
  // ContractServiceComponentImpl. It keeps no state, so it can be used any number of times.
  private static final class Factory implements ContractServiceComponent.Factory {
    @Override
    public ContractServiceComponent create(InstantSource instantSource,
        SignatureVerifier signatureVerifier, VerificationStrategies verificationStrategies,
        @Nullable Supplier<List<ActionSidecarContentTracer>> addOnTracers,
        ContractMetrics contractMetrics, SystemContractMethodRegistry systemContractMethodRegistry,
        Set<Operation> customOps, EntityIdFactory entityIdFactory,
        NativeLibVerifier nativeLibVerifier) {
      // The checks run in parameter order, so if both instantSource and customOps were null the
      // exception would name instantSource, the first one checked.
      Preconditions.checkNotNull(instantSource);
      Preconditions.checkNotNull(signatureVerifier);
      Preconditions.checkNotNull(verificationStrategies);
      Preconditions.checkNotNull(contractMetrics);
      Preconditions.checkNotNull(systemContractMethodRegistry);
      Preconditions.checkNotNull(customOps);
      Preconditions.checkNotNull(entityIdFactory);
      Preconditions.checkNotNull(nativeLibVerifier);
      // Construction only assigns provider fields. No handler, translator, EVM or processor is
      // built here; each appears on the first get() of its provider, for example through
      // handlers().
      return new ContractServiceComponentImpl(instantSource, signatureVerifier,
          verificationStrategies, addOnTracers, contractMetrics, systemContractMethodRegistry,
          customOps, entityIdFactory, nativeLibVerifier);
    }
  }

  // Child factory for per-transaction graphs. It holds only the root, so two create() calls give
  // two independent TransactionComponentImpl instances that share the root's long-lived providers
  // but not each other's memoized objects.
  private static final class TransactionComponentFactory implements TransactionComponent.Factory {
    private final ContractServiceComponentImpl contractServiceComponentImpl;

    /**
     * Keeps the root so that each transaction child can read the root's provider fields while it
     * initializes.
     */
    private TransactionComponentFactory(ContractServiceComponentImpl contractServiceComponentImpl) {
      this.contractServiceComponentImpl = contractServiceComponentImpl;
    }

    /**
     * All three arguments are required. The returned component wraps this HandleContext in a
     * constant provider and memoizes everything built from it, so reusing it for a second
     * transaction would hand back objects tied to the first context.
     */
    @Override
    public TransactionComponent create(HandleContext context, EvnoviaFunctionality functionality,
        EvmFrameStates evmFrameStates) {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(functionality);
      Preconditions.checkNotNull(evmFrameStates);
      // The root is passed first because the child's initialize steps read root fields such as
      // ethereumCallDataHydrationProvider and canonicalDispatchPricesProvider. By the time a
      // handler can call create(), the root constructor has finished and those fields are set.
      return new TransactionComponentImpl(contractServiceComponentImpl, context, functionality, evmFrameStates);
    }
  }

  // Child factory for per-query graphs. Like its transaction counterpart, it holds only the root
  // and builds a fresh QueryComponentImpl on each create().
  private static final class QueryComponentFactory implements QueryComponent.Factory {
    private final ContractServiceComponentImpl contractServiceComponentImpl;

    /**
     * Keeps the root so the query child can reach the shared code factory, gas calculator,
     * dispatch prices and processors.
     */
    private QueryComponentFactory(ContractServiceComponentImpl contractServiceComponentImpl) {
      this.contractServiceComponentImpl = contractServiceComponentImpl;
    }

    /**
     * Needs the query context, an approximate consensus time and the functionality, all non-null.
     * The supplied time becomes the only time source for the query's exchange-rate lookup,
     * standing where the transaction side reads consensus time from its context.
     */
    @Override
    public QueryComponent create(QueryContext context, Instant approxConsensusTime,
        EvnoviaFunctionality functionality) {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(approxConsensusTime);
      Preconditions.checkNotNull(functionality);
      // Hands the root reference plus the three arguments to the child, which wires its providers
      // in one initialize step.
      return new QueryComponentImpl(contractServiceComponentImpl, context, approxConsensusTime, functionality);
    }
  }

  /**
   * Holds one memoized provider per binding for a single transaction. Each instance is built from
   * one HandleContext, so nothing memoized here is shared with another transaction's component.
   *
   * Object graph for one handled transaction. Every DoubleCheck provider here caches its first
   * result for the life of this instance, so all consumers in one transaction share the same
   * updater, factory and processor instances.
   */
  private static final class TransactionComponentImpl implements TransactionComponent {
    /**
     * Parent graph, read during initialize and initialize2 for shared providers such as the
     * hydration service, the signature cache, dispatch prices, the code factory, the gas
     * calculator, gas charging and the nine versioned transaction processors.
     */
    private final ContractServiceComponentImpl contractServiceComponentImpl;

    private final TransactionComponentImpl transactionComponentImpl = this;

    /**
     * Constant provider around the HandleContext. Most per-transaction factories below take it,
     * including configuration, stores, prices, consensus time, validators and the handle-side
     * operations.
     */
    Provider<HandleContext> contextProvider;

    /**
     * Configuration is read from the context once and cached, and the Evnovia, contracts,
     * accounts, ledger, entities and hooks config providers all derive from this single instance,
     * so they agree within one transaction.
     */
    Provider<Configuration> provideConfigurationProvider;

    /**
     * Evnovia config is read by Ethereum data hydration, HandleEvnoviaOperations and
     * HevmTransactionFactory.
     */
    Provider<EvnoviaConfig> provideEvnoviaConfigProvider;

    /**
     * The initial file store is cached once per transaction and given both to hydration and to the
     * transaction factory, so both see the same store instance.
     */
    Provider<ReadableFileStore> provideInitialFileStoreProvider;

    Provider<HydratedEthTxData> maybeProvideHydratedEthTxDataProvider;

    /**
     * Contracts config, read by hydration's sibling consumers: storage validation, the root world
     * updater, processor selection, the transaction factory and the context transaction processor.
     */
    Provider<ContractsConfig> provideContractsConfigProvider;

    /**
     * Constant provider around the functionality passed to create().
     */
    Provider<EvnoviaFunctionality> functionalityProvider;

    /**
     * Top-level prices take the functionality and the context, so they can differ between
     * functionalities handled in otherwise equal contexts.
     */
    Provider<FunctionalityResourcePrices> provideTopLevelResourcePricesProvider;

    /**
     * Child-transaction prices take only the context and do not depend on the outer functionality.
     */
    Provider<FunctionalityResourcePrices> provideChildTransactionResourcePricesProvider;

    /**
     * Consensus time from the context, fixed for this component; both the exchange-rate lookup and
     * the rent calculator read this one cached Instant.
     */
    Provider<Instant> provideConsensusTimeProvider;

    /**
     * Exchange rate at the cached consensus time, so every tinybar conversion in one transaction
     * uses one rate.
     */
    Provider<ExchangeRate> provideExchangeRateProvider;

    /**
     * Combines the two price providers with the exchange rate; the gas calculator, the handle-side
     * operations and the EVM context all take this one memoized value.
     */
    Provider<TinybarValues> provideTinybarValuesProvider;

    /**
     * Per-transaction system contract gas calculator, built from the context, the root's dispatch
     * prices and this transaction's tinybar values.
     */
    Provider<SystemContractGasCalculator> provideSystemContractGasCalculatorProvider;

    /**
     * One pending-creation holder per transaction, passed both to HandleEvnoviaOperations and to
     * the EVM context.
     */
    Provider<PendingCreationMetadataRef> pendingCreationMetadataRefProvider;

    /**
     * Accounts config, read by HandleEvnoviaOperations.
     */
    Provider<AccountsConfig> provideAccountsConfigProvider;

    /**
     * Handle-side operations. This one cached instance reaches the EVM context, the world updater
     * enhancement, the frame state factory and the evnoviaOperations() accessor.
     */
    Provider<HandleEvnoviaOperations> handleEvnoviaOperationsProvider;

    /**
     * Block data for the EVM, drawn from the handle context.
     */
    Provider<HandleContextHevmBlocks> handleContextHevmBlocksProvider;

    /**
     * EVM context that ties context, tinybar values, gas calculator, operations, blocks and the
     * pending-creation holder together.
     */
    Provider<EvnoviaEvmContext> provideEvnoviaEvmContextProvider;

    /**
     * Action tracer with no inputs; its one cached instance is handed to the context transaction
     * processor.
     */
    Provider<EvmActionTracer> provideEvmActionTracerProvider;

    /**
     * Sender key, derived from the root's signature cache and the hydrated Ethereum data; both
     * native and system contract operations take this same cached value.
     */
    Provider<Key> provideSenderEcdsaKeyProvider;

    /**
     * Native operations for the handle side, built from the context, the sender key and the root's
     * entity id factory.
     */
    Provider<HandleEvnoviaNativeOperations> handleEvnoviaNativeOperationsProvider;

    /**
     * System contract operations for the handle side, built from the context and the sender key.
     */
    Provider<HandleSystemContractOperations> handleSystemContractOperationsProvider;

    /**
     * Bundles the three handle-side operation objects for the world updater.
     */
    Provider<EvnoviaWorldUpdater.Enhancement> provideEnhancementProvider;

    /**
     * Frame states supplied by the caller as-is; nothing in this component builds them.
     */
    Provider<EvmFrameStates> evmFrameStatesProvider;

    /**
     * Frame state factory combining the caller's frame states, the root's code factory and the
     * handle-side operations.
     */
    Provider<EvmFrameStateFactory> provideEvmFrameStateFactoryProvider;

    /**
     * Rent calculator from consensus time and configuration.
     */
    Provider<RentCalculator> rentCalculatorProvider;

    /**
     * Storage size validator, which takes only the contracts config.
     */
    Provider<StorageSizeValidator> storageSizeValidatorProvider;

    /**
     * Root world updater for the transaction, cached so every consumer in this component sees the
     * same updater.
     */
    Provider<RootProxyWorldUpdater> rootProxyWorldUpdaterProvider;

    /**
     * Network info taken from the handle context.
     */
    Provider<NetworkInfo> provideNetworkInfoProvider;

    /**
     * Ledger config, one of the transaction factory's inputs.
     */
    Provider<LedgerConfig> provideLedgerConfigProvider;

    /**
     * Version-to-processor map whose values are the root's nine memoized processors.
     */
    Provider<Map<EvnoviaEvmVersion, TransactionProcessor>> mapOfEvnoviaEvmVersionAndTransactionProcessorProvider;

    /**
     * The processor chosen for this transaction from the versioned map.
     */
    Provider<TransactionProcessor> provideTransactionProcessorProvider;

    /**
     * Feature flags derived from the chosen processor, which is their only input.
     */
    Provider<FeatureFlags> provideFeatureFlagsProvider;

    /**
     * Entities config, one of the transaction factory's inputs.
     */
    Provider<EntitiesConfig> provideEntitiesConfigProvider;

    /**
     * Initial account store from the context, read by the transaction factory.
     */
    Provider<ReadableAccountStore> provideInitialAccountStoreProvider;

    /**
     * Expiry validator from the context.
     */
    Provider<ExpiryValidator> provideExpiryValidatorProvider;

    /**
     * Attribute validator from the context.
     */
    Provider<AttributeValidator> provideAttributeValidatorProvider;

    /**
     * Initial token service API from the context.
     */
    Provider<TokenServiceApi> provideInitialTokenServiceApiProvider;

    /**
     * Hooks config, the last input of the transaction factory.
     */
    Provider<HooksConfig> provideHooksConfigProvider;

    /**
     * Factory for the EVM-level transaction, combining seventeen inputs from this component and
     * the root.
     */
    Provider<HevmTransactionFactory> hevmTransactionFactoryProvider;

    /**
     * Top of the per-transaction graph, returned by contextTransactionProcessor().
     */
    Provider<ContextTransactionProcessor> contextTransactionProcessorProvider;

    /**
     * Runs both initialize steps in order. initialize2 reads fields that only initialize assigns,
     * such as provideEnhancementProvider, provideEvmFrameStateFactoryProvider and
     * provideEvnoviaEvmContextProvider, so swapping the two calls would leave those arguments
     * null.
     */
    TransactionComponentImpl(ContractServiceComponentImpl contractServiceComponentImpl,
        HandleContext contextParam, EvnoviaFunctionality functionalityParam,
        EvmFrameStates evmFrameStatesParam) {
      this.contractServiceComponentImpl = contractServiceComponentImpl;

      initialize(contextParam, functionalityParam, evmFrameStatesParam);
      initialize2(contextParam, functionalityParam, evmFrameStatesParam);
    }

    /**
     * First half of the wiring. It goes from the raw context through configuration, stores,
     * pricing and gas, then through the operations objects, to the frame state factory. It only
     * links providers and builds no service object.
     */
    private void initialize(HandleContext contextParam, EvnoviaFunctionality functionalityParam,
        EvmFrameStates evmFrameStatesParam) {
      // Assigned first because the lines after it capture this provider object when their
      // factories are created.
      this.contextProvider = InstanceFactory.create(contextParam);
      // Memoizing the configuration means a second get() during the same transaction returns the
      // same Configuration rather than asking the context again.
      this.provideConfigurationProvider = DoubleCheck.provider(TransactionConfigModule_ProvideConfigurationFactory.create(contextProvider));
      // Derived from the cached configuration rather than from the context directly.
      this.provideEvnoviaConfigProvider = DoubleCheck.provider(TransactionConfigModule_ProvideEvnoviaConfigFactory.create(provideConfigurationProvider));
      // Cached store; the hydration step below and the transaction factory in initialize2 both
      // receive this same provider.
      this.provideInitialFileStoreProvider = DoubleCheck.provider(TransactionInitialStateModule_ProvideInitialFileStoreFactory.create(contextProvider));
      // Hydration combines the root's shared EthereumCallDataHydration with this transaction's
      // context, Evnovia config and file store. Its result is cached for the component, whether or
      // not it is null.
      this.maybeProvideHydratedEthTxDataProvider = DoubleCheck.provider(TransactionModule_MaybeProvideHydratedEthTxDataFactory.create(contextProvider, contractServiceComponentImpl.ethereumCallDataHydrationProvider, provideEvnoviaConfigProvider, provideInitialFileStoreProvider));
      // Read again in initialize2 by the storage validator, root updater, processor selection,
      // transaction factory and context processor.
      this.provideContractsConfigProvider = DoubleCheck.provider(TransactionConfigModule_ProvideContractsConfigFactory.create(provideConfigurationProvider));
      // The functionality is wrapped as-is. Top-level resource prices and HandleEvnoviaOperations
      // both depend on it.
      this.functionalityProvider = InstanceFactory.create(functionalityParam);
      // Takes both the functionality and the context. Swapping this line with the functionality
      // assignment above would hand the factory a null provider.
      this.provideTopLevelResourcePricesProvider = DoubleCheck.provider(TransactionModule_ProvideTopLevelResourcePricesFactory.create(functionalityProvider, contextProvider));
      // Only the context is needed here, so child prices stay the same whatever the outer
      // functionality is.
      this.provideChildTransactionResourcePricesProvider = DoubleCheck.provider(TransactionModule_ProvideChildTransactionResourcePricesFactory.create(contextProvider));
      // The rate lookup on the next line and the rent calculator in initialize2 both read this one
      // cached time.
      this.provideConsensusTimeProvider = DoubleCheck.provider(TransactionModule_ProvideConsensusTimeFactory.create(contextProvider));
      // Depends on both the cached consensus time and the context, so the rate is looked up once
      // for that instant.
      this.provideExchangeRateProvider = DoubleCheck.provider(TransactionModule_ProvideExchangeRateFactory.create(provideConsensusTimeProvider, contextProvider));
      // Needs top-level prices, child prices and the exchange rate, the three providers assigned
      // just above.
      this.provideTinybarValuesProvider = DoubleCheck.provider(TransactionModule_ProvideTinybarValuesFactory.create(provideTopLevelResourcePricesProvider, provideChildTransactionResourcePricesProvider, provideExchangeRateProvider));
      // Mixes a root provider, the dispatch prices built once for the whole service, with
      // per-transaction tinybar values, so every transaction shares one price table but converts
      // it at its own rate.
      this.provideSystemContractGasCalculatorProvider = DoubleCheck.provider(TransactionModule_ProvideSystemContractGasCalculatorFactory.create(contextProvider, contractServiceComponentImpl.canonicalDispatchPricesProvider, provideTinybarValuesProvider));
      // The single memoized reference is passed both to HandleEvnoviaOperations and to the
      // EvnoviaEvmContext below, so both work on the same pending-creation state within one
      // transaction.
      this.pendingCreationMetadataRefProvider = DoubleCheck.provider(PendingCreationMetadataRef_Factory.create());
      // Accounts config from the same cached configuration.
      this.provideAccountsConfigProvider = DoubleCheck.provider(TransactionConfigModule_ProvideAccountsConfigFactory.create(provideConfigurationProvider));
      // Ten inputs. The entity id factory and contract metrics are root objects shared with every
      // other transaction and query, while the rest are specific to this transaction.
      this.handleEvnoviaOperationsProvider = DoubleCheck.provider(HandleEvnoviaOperations_Factory.create(provideContractsConfigProvider, contextProvider, provideTinybarValuesProvider, provideSystemContractGasCalculatorProvider, provideEvnoviaConfigProvider, functionalityProvider, pendingCreationMetadataRefProvider, provideAccountsConfigProvider, contractServiceComponentImpl.entityIdFactoryProvider, contractServiceComponentImpl.contractMetricsProvider));
      // Block access for the EVM, built from the handle context alone.
      this.handleContextHevmBlocksProvider = DoubleCheck.provider(HandleContextHevmBlocks_Factory.create(contextProvider));
      // The raw double casts widen the concrete handle-side providers to the interface-typed
      // providers the factory expects. Generics are erased, so the cast does no runtime check. The
      // same pending-creation provider passed to HandleEvnoviaOperations goes in last.
      this.provideEvnoviaEvmContextProvider = DoubleCheck.provider(TransactionModule_ProvideEvnoviaEvmContextFactory.create(contextProvider, provideTinybarValuesProvider, provideSystemContractGasCalculatorProvider, (Provider<EvnoviaOperations>) (Provider) handleEvnoviaOperationsProvider, (Provider<EvnoviaEvmBlocks>) (Provider) handleContextHevmBlocksProvider, pendingCreationMetadataRefProvider));
      // Built with no inputs; one cached tracer serves this transaction.
      this.provideEvmActionTracerProvider = DoubleCheck.provider(TransactionModule_ProvideEvmActionTracerFactory.create());
      // Draws on the root's signature cache, shared across transactions, and on this transaction's
      // cached hydration result.
      this.provideSenderEcdsaKeyProvider = DoubleCheck.provider(TransactionModule_ProvideSenderEcdsaKeyFactory.create(contractServiceComponentImpl.ethTxSigsCacheProvider, maybeProvideHydratedEthTxDataProvider));
      // Also takes the root's entity id factory, the same one the handle-side operations received.
      this.handleEvnoviaNativeOperationsProvider = DoubleCheck.provider(HandleEvnoviaNativeOperations_Factory.create(contextProvider, provideSenderEcdsaKeyProvider, contractServiceComponentImpl.entityIdFactoryProvider));
      // Shares the cached sender key with the native operations above, so both work from the same
      // key in one transaction.
      this.handleSystemContractOperationsProvider = DoubleCheck.provider(HandleSystemContractOperations_Factory.create(contextProvider, provideSenderEcdsaKeyProvider));
      // Passes the same three cached operation objects that the frame state factory receives on
      // the last line of this method, so the world updater and frame states act through one set of
      // operations.
      this.provideEnhancementProvider = DoubleCheck.provider(TransactionModule_ProvideEnhancementFactory.create((Provider<EvnoviaOperations>) (Provider) handleEvnoviaOperationsProvider, (Provider<EvnoviaNativeOperations>) (Provider) handleEvnoviaNativeOperationsProvider, (Provider<SystemContractOperations>) (Provider) handleSystemContractOperationsProvider));
      // Wraps the caller's frame states; this provider must be set before the frame state factory
      // line that follows.
      this.evmFrameStatesProvider = InstanceFactory.create(evmFrameStatesParam);
      // The frame state factory uses the root's code factory, the one shared by every create
      // operation and processor in the service.
      this.provideEvmFrameStateFactoryProvider = DoubleCheck.provider(TransactionModule_ProvideEvmFrameStateFactoryFactory.create(evmFrameStatesProvider, contractServiceComponentImpl.provideCodeFactoryProvider, (Provider<EvnoviaOperations>) (Provider) handleEvnoviaOperationsProvider, (Provider<EvnoviaNativeOperations>) (Provider) handleEvnoviaNativeOperationsProvider));
    }

    /**
     * Second half of the wiring: rent and storage validation, the root world updater, processor
     * selection, the many transaction-factory inputs, and finally the ContextTransactionProcessor.
     */
    private void initialize2(final HandleContext contextParam,
        final EvnoviaFunctionality functionalityParam, final EvmFrameStates evmFrameStatesParam) {
      // Reads consensus time and configuration, both assigned in initialize, so this call must
      // follow it.
      this.rentCalculatorProvider = DoubleCheck.provider(RentCalculator_Factory.create(provideConsensusTimeProvider, provideConfigurationProvider));
      // The validator takes only the contracts config.
      this.storageSizeValidatorProvider = DoubleCheck.provider(StorageSizeValidator_Factory.create(provideContractsConfigProvider));
      // Seven inputs, mixing per-transaction providers with the root's iterable storage manager.
      // Because it is memoized, every get() in this transaction returns the same root updater.
      this.rootProxyWorldUpdaterProvider = DoubleCheck.provider(RootProxyWorldUpdater_Factory.create(provideEnhancementProvider, provideContractsConfigProvider, provideEvmFrameStateFactoryProvider, rentCalculatorProvider, contractServiceComponentImpl.iterableStorageManagerProvider, storageSizeValidatorProvider, contextProvider));
      // Network info drawn from the handle context.
      this.provideNetworkInfoProvider = DoubleCheck.provider(TransactionModule_ProvideNetworkInfoFactory.create(contextProvider));
      // Ledger config derived from the cached configuration.
      this.provideLedgerConfigProvider = DoubleCheck.provider(TransactionConfigModule_ProvideLedgerConfigFactory.create(provideConfigurationProvider));
      // Maps the nine EVM versions to the root's processor providers; builder(9) only sizes the
      // map. MapFactory is not memoized and its get() calls get() on every value, so the first
      // lookup builds any of the nine root processors that do not exist yet, and later lookups
      // reuse them.
      this.mapOfEvnoviaEvmVersionAndTransactionProcessorProvider = (Provider) MapFactory.builder(9).put(EvnoviaEvmVersion.VERSION_030, contractServiceComponentImpl.provideTransactionProcessorProvider).put(EvnoviaEvmVersion.VERSION_034, contractServiceComponentImpl.provideTransactionProcessorProvider2).put(EvnoviaEvmVersion.VERSION_038, contractServiceComponentImpl.provideTransactionProcessorProvider3).put(EvnoviaEvmVersion.VERSION_046, contractServiceComponentImpl.provideTransactionProcessorProvider4).put(EvnoviaEvmVersion.VERSION_050, contractServiceComponentImpl.provideTransactionProcessorProvider5).put(EvnoviaEvmVersion.VERSION_051, contractServiceComponentImpl.provideTransactionProcessorProvider6).put(EvnoviaEvmVersion.VERSION_065, contractServiceComponentImpl.provideTransactionProcessorProvider7).put(EvnoviaEvmVersion.VERSION_066, contractServiceComponentImpl.provideTransactionProcessorProvider8).put(EvnoviaEvmVersion.VERSION_067, contractServiceComponentImpl.provideTransactionProcessorProvider9).build();
      // Receives only the contracts config and the versioned map, so the processor is selected
      // from configuration. The choice is cached for this transaction.
      this.provideTransactionProcessorProvider = DoubleCheck.provider(TransactionModule_ProvideTransactionProcessorFactory.create(provideContractsConfigProvider, mapOfEvnoviaEvmVersionAndTransactionProcessorProvider));
      // Feature flags come from the selected processor, which keeps them tied to the same version
      // as the processor.
      this.provideFeatureFlagsProvider = DoubleCheck.provider(TransactionModule_ProvideFeatureFlagsFactory.create(provideTransactionProcessorProvider));
      // Entities config from the cached configuration.
      this.provideEntitiesConfigProvider = DoubleCheck.provider(TransactionConfigModule_ProvideEntitiesConfigFactory.create(provideConfigurationProvider));
      // Initial account store, read from the context once per transaction.
      this.provideInitialAccountStoreProvider = DoubleCheck.provider(TransactionInitialStateModule_ProvideInitialAccountStoreFactory.create(contextProvider));
      // Expiry validator from the handle context.
      this.provideExpiryValidatorProvider = DoubleCheck.provider(TransactionModule_ProvideExpiryValidatorFactory.create(contextProvider));
      // Attribute validator from the handle context.
      this.provideAttributeValidatorProvider = DoubleCheck.provider(TransactionModule_ProvideAttributeValidatorFactory.create(contextProvider));
      // Initial token service API from the handle context.
      this.provideInitialTokenServiceApiProvider = DoubleCheck.provider(TransactionInitialStateModule_ProvideInitialTokenServiceApiFactory.create(contextProvider));
      // Hooks config from the cached configuration.
      this.provideHooksConfigProvider = DoubleCheck.provider(TransactionConfigModule_ProvideHooksConfigFactory.create(provideConfigurationProvider));
      // Seventeen inputs. The gas calculator is the root's single CustomGasCalculator widened to
      // GasCalculator, the same instance the handlers and every EVM version use. The signature
      // cache and entity id factory are also root objects.
      this.hevmTransactionFactoryProvider = DoubleCheck.provider(HevmTransactionFactory_Factory.create(provideNetworkInfoProvider, provideLedgerConfigProvider, provideEvnoviaConfigProvider, provideFeatureFlagsProvider, (Provider<GasCalculator>) (Provider) contractServiceComponentImpl.customGasCalculatorProvider, provideContractsConfigProvider, provideEntitiesConfigProvider, maybeProvideHydratedEthTxDataProvider, provideInitialAccountStoreProvider, provideExpiryValidatorProvider, provideInitialFileStoreProvider, provideAttributeValidatorProvider, provideInitialTokenServiceApiProvider, contractServiceComponentImpl.ethTxSigsCacheProvider, provideEvnoviaEvmContextProvider, contractServiceComponentImpl.entityIdFactoryProvider, provideHooksConfigProvider));
      // Takes the hydrated data, the context, the two config providers, the EVM context, the
      // root's add-on tracers, the action tracer, the root updater, the transaction factory, the
      // selected processor, the root's gas charging and the metrics. The add-on tracers provider
      // can yield null, since the root wrapped it with createNullable.
      this.contextTransactionProcessorProvider = DoubleCheck.provider(ContextTransactionProcessor_Factory.create(maybeProvideHydratedEthTxDataProvider, contextProvider, provideContractsConfigProvider, provideConfigurationProvider, provideEvnoviaEvmContextProvider, contractServiceComponentImpl.addOnTracersProvider, provideEvmActionTracerProvider, rootProxyWorldUpdaterProvider, hevmTransactionFactoryProvider, provideTransactionProcessorProvider, contractServiceComponentImpl.customGasChargingProvider, contractServiceComponentImpl.contractMetricsProvider));
    }

    /**
     * The first call pulls the whole chain above into existence. Later calls on this component
     * return the same processor.
     */
    @Override
    public ContextTransactionProcessor contextTransactionProcessor() {
      return contextTransactionProcessorProvider.get();
    }

    /**
     * Returns the same cached instance that the EVM context, the world updater enhancement and the
     * frame state factory were built with.
     */
    @Override
    public EvnoviaOperations evnoviaOperations() {
      // Exposes the handle-side operations through the EvnoviaOperations interface, so callers do
      // not depend on the handle-specific type.
      return handleEvnoviaOperationsProvider.get();
    }

    /**
     * Can return null. DoubleCheck caches whatever the first get() produced, a null included, so
     * hydration does not run again on later calls.
     */
    @Override
    @Nullable
    public HydratedEthTxData hydratedEthTxData() {
      return maybeProvideHydratedEthTxDataProvider.get();
    }

  }

  // Query-side counterpart of TransactionComponentImpl. It builds no rent calculator, storage
  // validator or root world updater, draws its timing from a supplied approximate time, and hands
  // the whole versioned processor map to ContextQueryProcessor instead of selecting one.
  private static final class QueryComponentImpl implements QueryComponent {
    /**
     * Parent graph, read for the dispatch prices, entity id factory, instant source, code factory,
     * gas calculator and processor providers.
     */
    private final ContractServiceComponentImpl contractServiceComponentImpl;

    private final QueryComponentImpl queryComponentImpl = this;

    /**
     * Constant provider around the QueryContext; most query factories take it.
     */
    Provider<QueryContext> contextProvider;

    /**
     * Evnovia config is read straight from the query context, with no shared Configuration
     * provider in between as on the transaction side.
     */
    Provider<EvnoviaConfig> provideEvnoviaConfigProvider;

    /**
     * The caller's approximate consensus time, wrapped as a constant.
     */
    Provider<Instant> approxConsensusTimeProvider;

    /**
     * Rate at the approximate time, used by the tinybar values below.
     */
    Provider<ExchangeRate> provideExchangeRateProvider;

    /**
     * Tinybar values here come from the exchange rate alone; no resource prices are passed, unlike
     * the transaction side.
     */
    Provider<TinybarValues> provideTinybarValuesProvider;

    /**
     * Query-side operations, cast to EvnoviaOperations wherever the shared factories expect that
     * interface.
     */
    Provider<QueryEvnoviaOperations> queryEvnoviaOperationsProvider;

    /**
     * Block access drawn from the query context.
     */
    Provider<QueryContextHevmBlocks> queryContextHevmBlocksProvider;

    /**
     * Query gas calculator, built without a context argument.
     */
    Provider<SystemContractGasCalculator> provideSystemContractGasCalculatorProvider;

    /**
     * EVM context for the query, built from operations, blocks, tinybar values and the gas
     * calculator.
     */
    Provider<EvnoviaEvmContext> provideEvnoviaEvmContextProvider;

    /**
     * Sidecar tracer built with no inputs, cached for this query.
     */
    Provider<ActionSidecarContentTracer> provideActionSidecarContentTracerProvider;

    /**
     * Native operations for queries, built from the context and the root's entity id factory.
     */
    Provider<QueryEvnoviaNativeOperations> queryEvnoviaNativeOperationsProvider;

    /**
     * System contract operations for queries, built from the context and the root's InstantSource.
     */
    Provider<QuerySystemContractOperations> querySystemContractOperationsProvider;

    /**
     * Enhancement bundling the three query-side operation objects.
     */
    Provider<EvnoviaWorldUpdater.Enhancement> provideEnhancementProvider;

    /**
     * Frame state factory for queries, built without any caller-supplied frame states.
     */
    Provider<EvmFrameStateFactory> provideEvmFrameStateFactoryProvider;

    /**
     * Plain world updater for the query.
     */
    Provider<ProxyWorldUpdater> provideProxyWorldUpdaterProvider;

    /**
     * Static transaction factory, the query counterpart of HevmTransactionFactory.
     */
    Provider<HevmStaticTransactionFactory> hevmStaticTransactionFactoryProvider;

    /**
     * Same version-to-processor map as on the transaction side, read from the same root providers.
     */
    Provider<Map<EvnoviaEvmVersion, TransactionProcessor>> mapOfEvnoviaEvmVersionAndTransactionProcessorProvider;

    /**
     * Top of the query graph, returned by contextQueryProcessor().
     */
    Provider<ContextQueryProcessor> contextQueryProcessorProvider;

    /**
     * A single initialize step is enough here. Its assignments still run top to bottom so that
     * each factory receives providers that are already set.
     */
    QueryComponentImpl(final ContractServiceComponentImpl contractServiceComponentImpl,
        final QueryContext contextParam, final Instant approxConsensusTimeParam,
        final EvnoviaFunctionality functionalityParam) {
      this.contractServiceComponentImpl = contractServiceComponentImpl;
      initialize(contextParam, approxConsensusTimeParam, functionalityParam);

    }

    /**
     * Wires the query graph in one pass, from context and time through pricing, the operations
     * objects and the world updater to the ContextQueryProcessor.
     */
    private void initialize(final QueryContext contextParam,
        final Instant approxConsensusTimeParam, final EvnoviaFunctionality functionalityParam) {
      // Assigned first; the config, exchange-rate, operations, blocks and static transaction
      // factories all take it.
      this.contextProvider = InstanceFactory.create(contextParam);
      // Evnovia config read straight from the query context.
      this.provideEvnoviaConfigProvider = DoubleCheck.provider(QueryModule_ProvideEvnoviaConfigFactory.create(contextProvider));
      // Must precede the exchange-rate line, which takes this provider.
      this.approxConsensusTimeProvider = InstanceFactory.create(approxConsensusTimeParam);
      // The rate is taken at the caller's approximate time, not at a time read from the context.
      this.provideExchangeRateProvider = DoubleCheck.provider(QueryModule_ProvideExchangeRateFactory.create(approxConsensusTimeProvider, contextProvider));
      // Only the exchange rate feeds these tinybar values, so the gas calculator and operations
      // below convert at that one rate.
      this.provideTinybarValuesProvider = DoubleCheck.provider(QueryModule_ProvideTinybarValuesFactory.create(provideExchangeRateProvider));
      // Query operations take the context, the Evnovia config and the tinybar values.
      this.queryEvnoviaOperationsProvider = DoubleCheck.provider(QueryEvnoviaOperations_Factory.create(contextProvider, provideEvnoviaConfigProvider, provideTinybarValuesProvider));
      // Block access for the EVM, drawn from the query context.
      this.queryContextHevmBlocksProvider = DoubleCheck.provider(QueryContextHevmBlocks_Factory.create(contextProvider));
      // Uses the same root dispatch prices as transactions, but converts them with the query's own
      // tinybar values and gets no context.
      this.provideSystemContractGasCalculatorProvider = DoubleCheck.provider(QueryModule_ProvideSystemContractGasCalculatorFactory.create(contractServiceComponentImpl.canonicalDispatchPricesProvider, provideTinybarValuesProvider));
      // The raw casts let query-specific implementations stand in for the EvnoviaOperations and
      // EvnoviaEvmBlocks interfaces that the EVM context factory expects.
      this.provideEvnoviaEvmContextProvider = DoubleCheck.provider(QueryModule_ProvideEvnoviaEvmContextFactory.create((Provider<EvnoviaOperations>) (Provider) queryEvnoviaOperationsProvider, (Provider<EvnoviaEvmBlocks>) (Provider) queryContextHevmBlocksProvider, provideTinybarValuesProvider, provideSystemContractGasCalculatorProvider));
      // Built with no inputs; one cached tracer serves the query.
      this.provideActionSidecarContentTracerProvider = DoubleCheck.provider(QueryModule_ProvideActionSidecarContentTracerFactory.create());
      // Takes the same root entity id factory that transaction-side operations use.
      this.queryEvnoviaNativeOperationsProvider = DoubleCheck.provider(QueryEvnoviaNativeOperations_Factory.create(contextProvider, contractServiceComponentImpl.entityIdFactoryProvider));
      // The only query factory that reads the root's InstantSource.
      this.querySystemContractOperationsProvider = DoubleCheck.provider(QuerySystemContractOperations_Factory.create(contextProvider, contractServiceComponentImpl.instantSourceProvider));
      // The same three cached query-side objects are also passed, in part, to the frame state
      // factory on the next line, so both act through one set of operations.
      this.provideEnhancementProvider = DoubleCheck.provider(QueryModule_ProvideEnhancementFactory.create((Provider<EvnoviaOperations>) (Provider) queryEvnoviaOperationsProvider, (Provider<EvnoviaNativeOperations>) (Provider) queryEvnoviaNativeOperationsProvider, (Provider<SystemContractOperations>) (Provider) querySystemContractOperationsProvider));
      // Unlike the transaction side, this factory receives no EvmFrameStates, only the root's code
      // factory and the query-side operations.
      this.provideEvmFrameStateFactoryProvider = DoubleCheck.provider(QueryModule_ProvideEvmFrameStateFactoryFactory.create(contractServiceComponentImpl.provideCodeFactoryProvider, (Provider<EvnoviaOperations>) (Provider) queryEvnoviaOperationsProvider, (Provider<EvnoviaNativeOperations>) (Provider) queryEvnoviaNativeOperationsProvider));
      // Built from the enhancement and frame state factory alone; no rent, storage validation or
      // iterable storage manager is involved.
      this.provideProxyWorldUpdaterProvider = DoubleCheck.provider(QueryModule_ProvideProxyWorldUpdaterFactory.create(provideEnhancementProvider, provideEvmFrameStateFactoryProvider));
      // Takes the query context and the root's gas calculator widened to GasCalculator.
      this.hevmStaticTransactionFactoryProvider = DoubleCheck.provider(HevmStaticTransactionFactory_Factory.create(contextProvider, (Provider<GasCalculator>) (Provider) contractServiceComponentImpl.customGasCalculatorProvider));
      // Identical wiring to the transaction map, so both kinds of children reach the same nine
      // root processor instances.
      this.mapOfEvnoviaEvmVersionAndTransactionProcessorProvider = (Provider) MapFactory.builder(9).put(EvnoviaEvmVersion.VERSION_030, contractServiceComponentImpl.provideTransactionProcessorProvider).put(EvnoviaEvmVersion.VERSION_034, contractServiceComponentImpl.provideTransactionProcessorProvider2).put(EvnoviaEvmVersion.VERSION_038, contractServiceComponentImpl.provideTransactionProcessorProvider3).put(EvnoviaEvmVersion.VERSION_046, contractServiceComponentImpl.provideTransactionProcessorProvider4).put(EvnoviaEvmVersion.VERSION_050, contractServiceComponentImpl.provideTransactionProcessorProvider5).put(EvnoviaEvmVersion.VERSION_051, contractServiceComponentImpl.provideTransactionProcessorProvider6).put(EvnoviaEvmVersion.VERSION_065, contractServiceComponentImpl.provideTransactionProcessorProvider7).put(EvnoviaEvmVersion.VERSION_066, contractServiceComponentImpl.provideTransactionProcessorProvider8).put(EvnoviaEvmVersion.VERSION_067, contractServiceComponentImpl.provideTransactionProcessorProvider9).build();
      // Receives the whole versioned map rather than one selected processor, so the version choice
      // for a query is made inside ContextQueryProcessor.
      this.contextQueryProcessorProvider = DoubleCheck.provider(ContextQueryProcessor_Factory.create(contextProvider, provideEvnoviaEvmContextProvider, provideActionSidecarContentTracerProvider, provideProxyWorldUpdaterProvider, hevmStaticTransactionFactoryProvider, mapOfEvnoviaEvmVersionAndTransactionProcessorProvider));
    }

    /**
     * The first call builds the query graph above; later calls on this component return the same
     * processor.
     */
    @Override
    public ContextQueryProcessor contextQueryProcessor() {
      return contextQueryProcessorProvider.get();
    }
  }

  /**
   * Long-lived component. The providers it holds are shared by every transaction and query child
   * built from it.
   *
   * Fields without a suffix number hold the translators from the imported address_0x16c packages.
   * Fields ending in 2 whose types are written in full hold the address_0x167 variants. Both
   * variants share the CallTranslator<HtsCallAttempt> type, so the field name is the only thing
   * that tells them apart.
   *
     * This component keeps one provider field per binding. Most of them are wrapped in
     * DoubleCheck, so each binding is created lazily on its first get and then reused for the life
     * of the component.
   *
       * Holds one provider field per binding. Each provider assigned below is wrapped in
       * DoubleCheck, so the first get() builds the object under a lock and every later get()
       * returns that instance. Each translator and decoder is therefore a single shared object for
       * the life of the component.
   *
     * Fields are assigned in steps by the initializeN methods rather than in declaration, so each
     * field stays null until its step has run.
   *
   * Holds one provider field per binding. Every field is written once during initialization and
   * read afterwards, so the order of assignments is the only thing that keeps dependencies
   * non-null.
   *
     * Fields are filled by assignment inside initialize6 and read back by later assignments in
     * that method. The order of those assignments therefore decides which providers exist when
     * each factory is created.
   *
   * The provider fields are assigned in the initialize methods instead of a constructor, so they
   * cannot be final. Each one must be set before any provider that depends on it is created.
   *
   * Holds one provider field per binding. Each factory captures the provider references it is
   * given when created, so every field must be assigned before any later factory that reads it.
   *
   * Each field is a Provider for one graph node. A provider captures the provider objects it is
   * handed when it is created, so a field must be assigned before any later factory is built from
   * it.
   *
   * Implements the component as one provider field per binding. The initialize methods fill these
   * fields in dependency order. A factory keeps the provider it was given when it was created, not
   * the field, so any provider passed to a later factory must already be assigned at that point,
   * or the factory holds null.
   *
   * The provider fields are non-final because the initialize methods assign them. A field read
   * before it is assigned is still null, and that null is what the receiving factory would keep.
   *
   * Holds one provider field per binding. Fields are filled in stages by the initialize methods,
   * each of which may read only fields assigned earlier.
   *
     * Holds one provider per binding; a provider must be assigned before any later factory that
     * takes it as an argument is created, because each factory keeps the field's value at that
     * moment, and a still-null field would fail only on a later get().
   *
     * Holds one provider per binding. Each create call captures the provider objects it is handed
     * at that moment, so a field has to be assigned before any later assignment that passes it
     * along; otherwise the dependent factory keeps a null and fails on its first get().
   *
   * Provider fields are assigned in dependency order across the initialize methods. A factory
   * captures the provider reference it is passed, so a field that is still null at that moment
   * stays null inside that factory.
   */
  // Holds one provider per injectable type. Most providers build their object on first get(), not
  // in the constructor. The provider fields are not final because the initialize methods assign
  // them after construction begins.
  //
  // Fields are not final because they are filled in step by step after construction. A factory
  // stores the provider it is given, not a lookup of the field. So a field must be assigned before
  // any later line passes it on, or the dependent factory keeps a stale reference.
  //
  // Holds one provider per binding. A provider wrapped in DoubleCheck yields one shared instance
  // per component, created lazily on first get() under a thread-safe check. An unwrapped provider
  // builds a new instance on every get().
  //
  // Holds one provider per binding. A provider wrapped in DoubleCheck builds its instance once and
  // hands the same instance to every later get(). A bare factory builds a new instance on each
  // get().
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    /**
     * Kept as a plain field so that contractMetrics() returns it without going through a provider.
     */
    private final ContractMetrics contractMetrics;

    /**
     * Stored only for the nativeLibVerifier() accessor; no provider in this graph takes it.
     */
    private final NativeLibVerifier nativeLibVerifier;

    /**
     * Plain copy for systemContractMethodRegistry(); the translators receive the same object
     * through systemContractMethodRegistryProvider.
     */
    private final SystemContractMethodRegistry systemContractMethodRegistry;

    /**
     * Captured by the anonymous child-factory providers and wrapped as
     * contractServiceComponentProvider.
     */
    private final ContractServiceComponentImpl contractServiceComponentImpl = this;

    /**
     * Anonymous provider that returns a new TransactionComponentFactory on each get(). It is not
     * memoized, but each factory holds only this component, so the handlers that take it can build
     * any number of transaction children.
     */
    Provider<TransactionComponent.Factory> transactionComponentFactoryProvider;

        /**
         * The gas calculator, method registry and metrics providers are read by the translators
         * below. They must hold their providers before initialize2 runs.
     *
     * Shared by every versioned operation, EVM and precompile registry wired below, each of which
     * takes it as a GasCalculator.
     *
     * These providers are set in order across the initializeN methods. A factory's create() stores
     * the provider reference it is given at that moment, so a field must be assigned before any
     * later line passes it on. Otherwise a null reference is stored.
         */
    Provider<CustomGasCalculator> customGasCalculatorProvider;

    /**
     * The 0x16c UpdateDecoder, written in full to keep it apart from the imported 0x167 one. The
     * 0x16c update-keys, update and update-NFTs-metadata translators share this one decoder.
     */
    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateDecoder> updateDecoderProvider2;

    /**
     * 0x16c update-keys translator, built from the decoder above.
     */
    Provider<UpdateKeysTranslator> updateKeysTranslatorProvider;

    /**
     * The module-wrapped form of the translator above. This is the value that enters the HTS
     * translator set.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideUpdateKeysTranslatorProvider;

    /**
     * 0x16c update translator, sharing the 0x16c decoder with update-keys and
     * update-NFTs-metadata.
     */
    Provider<UpdateTranslator> updateTranslatorProvider;

    /**
     * Module-wrapped 0x16c update translator, the value added to the HTS set.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideUpdateTokenCommonTranslatorProvider;

    /**
     * 0x16c translator for NFT metadata updates, the third user of the 0x16c decoder.
     */
    Provider<UpdateNFTsMetadataTranslator> updateNFTsMetadataTranslatorProvider;

    /**
     * Module-wrapped NFT-metadata translator, added to the HTS set.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideUpdateNFTsMetadataTranslatorProvider;

    /**
     * 0x16c fungible token info translator. Its provider is assigned without DoubleCheck.
     */
    Provider<FungibleTokenInfoTranslator> fungibleTokenInfoTranslatorProvider;

    /**
     * Memoized wrapper, and the only reader of the translator provider above, so one translator
     * instance results.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideFungibleTokenInfoTranslatorProvider;

    /**
     * 0x16c non-fungible token info translator, also assigned without DoubleCheck.
     */
    Provider<NftTokenInfoTranslator> nftTokenInfoTranslatorProvider;

    /**
     * Memoized wrapper and only reader of the provider above.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideNonFungibleTokenInfoTranslatorProvider;

    /**
     * 0x16c token info translator, assigned without DoubleCheck.
     */
    Provider<TokenInfoTranslator> tokenInfoTranslatorProvider;

    /**
     * Memoized wrapper and only reader of the provider above.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideTokenInfoTranslatorProvider;

    /**
     * 0x16c token key translator, memoized directly.
     */
    Provider<TokenKeyTranslator> tokenKeyTranslatorProvider;

    /**
     * Module-wrapped 0x16c token key translator for the HTS set.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideTokenKeyTranslatorProvider;

    /**
     * 0x167 token type translator. Its unsuffixed twin is the 0x16c one, and both enter the same
     * HTS set.
     */
    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokentype.address_0x167.TokenTypeTranslator> tokenTypeTranslatorProvider2;

    /**
     * Module-wrapped 0x167 token type translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideTokenTypeTranslatorProvider2;

    /**
     * 0x167 create decoder, separate from the 0x16c createDecoderProvider, so the two create
     * translators decode independently.
     */
    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x167.CreateDecoder> createDecoderProvider2;

    /**
     * 0x167 create translator, built from the decoder above.
     */
    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x167.CreateTranslator> createTranslatorProvider2;

    /**
     * Module-wrapped 0x167 create translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideCreateTranslatorProvider2;

    /**
     * 0x167 update-keys translator. It decodes with updateDecoderProvider, the 0x167 decoder that
     * update-expiry also uses, and not with the 0x16c decoder.
     */
    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateKeysTranslator> updateKeysTranslatorProvider2;

    /**
     * Module-wrapped 0x167 update-keys translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideUpdateKeysTranslatorProvider2;

    /**
     * 0x167 update translator, also built on updateDecoderProvider.
     */
    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateTranslator> updateTranslatorProvider2;

    /**
     * Module-wrapped 0x167 update translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideUpdateTokenCommonTranslatorProvider2;

    /**
     * 0x167 fungible token info translator; unlike its 0x16c twin it is memoized directly.
     */
    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.fungibletokeninfo.address_0x167.FungibleTokenInfoTranslator> fungibleTokenInfoTranslatorProvider2;

    /**
     * Module-wrapped 0x167 fungible info translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideFungibleTokenInfoTranslatorProvider2;

    /**
     * 0x167 non-fungible info translator, memoized directly.
     */
    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.nfttokeninfo.address_0x167.NftTokenInfoTranslator> nftTokenInfoTranslatorProvider2;

    /**
     * Module-wrapped 0x167 non-fungible info translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideNonFungibleTokenInfoTranslatorProvider2;

    /**
     * 0x167 token info translator, assigned without DoubleCheck like its 0x16c twin.
     */
    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokeninfo.address_0x167.TokenInfoTranslator> tokenInfoTranslatorProvider2;

    /**
     * Memoized wrapper and only reader of the provider above.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideTokenInfoTranslatorProvider2;

    /**
     * 0x167 token key translator, memoized directly.
     */
    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenkey.address_0x167.TokenKeyTranslator> tokenKeyTranslatorProvider2;

    /**
     * Module-wrapped 0x167 token key translator; the last of the 54 set entries.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideTokenKeyTranslatorProvider2;

    /**
     * Set of all 54 HTS translators across both address variants. It is not memoized, but its only
     * reader, the list provider below, is.
     */
    Provider<Set<CallTranslator<HtsCallAttempt>>> namedSetOfCallTranslatorOfHtsCallAttemptProvider;

    /**
     * HTS translator list, served by htsCallTranslators() and fed to the HTS call factory. Here
     * suffix 2 marks the HTS list, not a 0x167 variant: the unsuffixed list is HAS and suffix 3 is
     * HSS.
     */
    Provider<List<CallTranslator<HtsCallAttempt>>> provideCallAttemptTranslatorsProvider2;

    /**
     * HTS call factory, read by the HTS system contract and by the schedule-native translator.
     */
    Provider<HtsCallFactory> htsCallFactoryProvider;

    /**
     * Schedule-native translator, the one HSS translator that depends on the HTS call factory.
     */
    Provider<ScheduleNativeTranslator> scheduleNativeTranslatorProvider;

    /**
     * Module-wrapped schedule-native translator, added to the HSS set.
     */
    Provider<CallTranslator<HssCallAttempt>> provideScheduleNativeTranslatorProvider;

    /**
     * Scheduled-info translator, built from the registry and metrics.
     */
    Provider<GetScheduledInfoTranslator> getScheduledInfoTranslatorProvider;

    /**
     * Module-wrapped scheduled-info translator.
     */
    Provider<CallTranslator<HssCallAttempt>> provideGetScheduledInfoTranslatorProvider;

    /**
     * Decoder used only by the schedule-call translator.
     */
    Provider<ScheduleCallDecoder> scheduleCallDecoderProvider;

    /**
     * Schedule-call translator, built on the decoder above.
     */
    Provider<ScheduleCallTranslator> scheduleCallTranslatorProvider;

    /**
     * Module-wrapped schedule-call translator.
     */
    Provider<CallTranslator<HssCallAttempt>> provideScheduleCallTranslatorProvider;

    /**
     * Delete-schedule translator.
     */
    Provider<DeleteScheduleTranslator> deleteScheduleTranslatorProvider;

    /**
     * Module-wrapped delete-schedule translator.
     */
    Provider<CallTranslator<HssCallAttempt>> provideDeleteScheduleTranslatorProvider;

    /**
     * Schedule-capacity translator.
     */
    Provider<HasScheduleCapacityTranslator> hasScheduleCapacityTranslatorProvider;

    /**
     * Module-wrapped schedule-capacity translator; the last of the six HSS entries.
     */
    Provider<CallTranslator<HssCallAttempt>> provideHasScheduleCapacityTranslatorProvider;

    /**
     * Six-entry HSS set, made of the sign-schedule translator from initialize2 and five from
     * initialize8.
     */
    Provider<Set<CallTranslator<HssCallAttempt>>> namedSetOfCallTranslatorOfHssCallAttemptProvider;

    /**
     * HSS translator list; suffix 3, served by hssCallTranslators() and fed to the HSS call
     * factory.
     */
    Provider<List<CallTranslator<HssCallAttempt>>> provideCallAttemptTranslatorsProvider3;

    /**
     * Loader behind the canonical dispatch prices.
     */
    Provider<AssetsLoader> assetsLoaderProvider;

    /**
     * Price table built once per root and read by both child kinds' system contract gas
     * calculators.
     */
    Provider<CanonicalDispatchPrices> canonicalDispatchPricesProvider;

    /**
     * May produce null: the supplier passed to create() is optional and is wrapped with
     * createNullable.
     */
    Provider<Supplier<List<ActionSidecarContentTracer>>> addOnTracersProvider;

    /**
     * One code factory shared by the create operations of every version, every transaction
     * processor and both children's frame state factories.
     */
    Provider<CodeFactory> provideCodeFactoryProvider;

    /**
     * Shared iterable storage manager, read by every transaction's root world updater.
     */
    Provider<IterableStorageManager> iterableStorageManagerProvider;

    /**
     * Frame builder shared by all nine versioned transaction processors.
     */
    Provider<FrameBuilder> frameBuilderProvider;

    /**
     * Frame runner shared by all nine versioned transaction processors; it takes the gas
     * calculator and entity id factory.
     */
    Provider<FrameRunner> frameRunnerProvider;

    /**
     * HTS system contract, built on the HTS call factory.
     */
    Provider<HtsSystemContract> htsSystemContractProvider;

    /**
     * Exchange-rate system contract; its provider is assigned without DoubleCheck.
     */
    Provider<ExchangeRateSystemContract> exchangeRateSystemContractProvider;

    /**
     * PRNG system contract, built from the gas calculator alone.
     */
    Provider<PrngSystemContract> prngSystemContractProvider;

    /**
     * Constant provider around the caller's signature verifier, passed to the HAS and HSS call
     * factories.
     */
    Provider<SignatureVerifier> signatureVerifierProvider;

    /**
     * HAS call factory, built on the HAS translator list.
     */
    Provider<HasCallFactory> hasCallFactoryProvider;

    /**
     * HAS system contract.
     */
    Provider<HasSystemContract> hasSystemContractProvider;

    /**
     * HSS call factory, built on the HSS translator list.
     */
    Provider<HssCallFactory> hssCallFactoryProvider;

    /**
     * HSS system contract.
     */
    Provider<HssSystemContract> hssSystemContractProvider;

    /**
     * Address-to-contract map built from the five system contracts. Both address-check versions
     * and all nine message call processors read this one memoized map.
     */
    Provider<Map<Address, EvnoviaSystemContract>> provideEvnoviaSystemContractsProvider;

    /**
     * v030 address checks, which take only the system contract map. They serve the v030 and v034
     * stacks.
     */
    Provider<Version030AddressChecks> version030AddressChecksProvider;

    /**
     * v030 feature flags, used only by the v030 operations and processor.
     */
    Provider<Version030FeatureFlags> version030FeatureFlagsProvider;

    /**
     * Start of the v030 operations. The call-family, balance, chain-id, create, sload and sstore
     * providers are not memoized, while logs, ext-code and self-destruct are. The EVM that
     * consumes the set is memoized, so each EVM still ends up holding one instance of each
     * operation.
     */
    Provider<Operation> provideBalanceOperationProvider;

    Provider<Operation> provideDelegateCallOperationProvider;

    Provider<Operation> provideCallCodeOperationProvider;

    Provider<Operation> provideStaticCallOperationProvider;

    Provider<Operation> provideCallOperationProvider;

    Provider<Operation> provideChainIdOperationProvider;

    Provider<Operation> provideCreateOperationProvider;

    Provider<Operation> provideCreate2OperationProvider;

    Provider<Operation> provideLog0OperationProvider;

    Provider<Operation> provideLog1OperationProvider;

    Provider<Operation> provideLog2OperationProvider;

    Provider<Operation> provideLog3OperationProvider;

    Provider<Operation> provideLog4OperationProvider;

    Provider<Operation> provideExtCodeHashOperationProvider;

    Provider<Operation> provideExtCodeSizeOperationProvider;

    Provider<Operation> provideExtCodeCopyOperationProvider;

    Provider<Operation> provideSelfDestructOperationProvider;

    Provider<Operation> provideSLoadOperationProvider;

    Provider<Operation> provideSStoreOperationProvider;

    /**
     * Nineteen-operation set for v030; later versions have twenty.
     */
    Provider<Set<Operation>> servicesV030SetOfOperationProvider;

    /**
     * EVM configuration shared by the nine EVMs and the max-code-size rule.
     */
    Provider<EvmConfiguration> provideEvmConfigurationProvider;

        /**
         * Caller-supplied custom operations, given to all nine EVMs next to each version's own
         * set.
         */
        Provider<Set<Operation>> customOpsProvider;

    /**
     * v030 EVM.
     */
    Provider<EVM> provideEVMProvider;

    /**
     * v030 precompile registry, built from the gas calculator alone.
     */
    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider;

    /**
     * v030 message call processor.
     */
    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider;

    /**
     * Max-code-size rule, built from the shared EVM configuration.
     */
    Provider<ContractValidationRule> provideMaxCodeSizeRuleProvider;

    /**
     * Prefix-code rule, built with no inputs.
     */
    Provider<ContractValidationRule> providePrefixCodeRuleProvider;

    /**
     * Two-rule set shared by all nine contract creation processors.
     */
    Provider<Set<ContractValidationRule>> setOfContractValidationRuleProvider;

    /**
     * v030 contract creation processor.
     */
    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider;

    /**
     * Gas charging shared by all nine processors and by every transaction's
     * ContextTransactionProcessor.
     */
    Provider<CustomGasCharging> customGasChargingProvider;

    /**
     * v030 processor, stored under VERSION_030 in both children's maps.
     */
    Provider<TransactionProcessor> provideTransactionProcessorProvider;

    /**
     * v034 feature flags, used by both the v034 and the v038 stacks; this graph has no
     * Version038FeatureFlags.
     */
    Provider<Version034FeatureFlags> version034FeatureFlagsProvider;

    /**
     * Fields ending in 2 hold the v034 providers for the same operation kinds as the unsuffixed
     * v030 fields. The v030 operation set below uses only the unsuffixed fields.
     *
     * The suffix 2 fields for call, balance, create and similar operations feed the v034 operation
     * set in this method. The suffix 3 fields are the v038 counterparts of the same operations.
     */
    Provider<Operation> provideBalanceOperationProvider2;

    /**
     * v034 delegate-call operation, paired with the v030 address checks.
     */
    Provider<Operation> provideDelegateCallOperationProvider2;

    Provider<Operation> provideCallCodeOperationProvider2;

    Provider<Operation> provideStaticCallOperationProvider2;

    Provider<Operation> provideCallOperationProvider2;

    Provider<Operation> provideChainIdOperationProvider2;

    Provider<Operation> provideCreateOperationProvider2;

    Provider<Operation> provideCreate2OperationProvider2;

    Provider<Operation> provideLog0OperationProvider2;

    Provider<Operation> provideLog1OperationProvider2;

    Provider<Operation> provideLog2OperationProvider2;

    Provider<Operation> provideLog3OperationProvider2;

    Provider<Operation> provideLog4OperationProvider2;

    Provider<Operation> provideExtCodeHashOperationProvider2;

    Provider<Operation> provideExtCodeSizeOperationProvider2;

    Provider<Operation> provideExtCodeCopyOperationProvider2;

    /**
     * v034's prev-randao operation. The prev-randao numbering lags the other operations by one
     * because v030 has none: v038 uses providePrevRandaoOperationProvider2 next to
     * provideBalanceOperationProvider3.
     */
    Provider<Operation> providePrevRandaoOperationProvider;

    Provider<Operation> provideSelfDestructOperationProvider2;

    Provider<Operation> provideSLoadOperationProvider2;

    Provider<Operation> provideSStoreOperationProvider2;

    /**
     * Twenty-operation set for v034; the extra entry compared with v030 is prev-randao.
     */
    Provider<Set<Operation>> servicesV034SetOfOperationProvider;

    /**
     * v034 EVM.
     */
    Provider<EVM> provideEVMProvider2;

    /**
     * v034 precompile registry.
     */
    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider2;

    /**
     * v034 message call processor.
     */
    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider2;

    /**
     * v034 contract creation processor.
     */
    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider2;

    /**
     * v034 processor, stored under VERSION_034.
     */
    Provider<TransactionProcessor> provideTransactionProcessorProvider2;

    /**
     * v038 address checks. Unlike the v030 checks they also take the entity id factory, and they
     * serve every version from v038 through v067.
     */
    Provider<Version038AddressChecks> version038AddressChecksProvider;

    /**
     * First of the v038 operations, which combine the v038 address checks with the v034 flags.
     */
    Provider<Operation> provideBalanceOperationProvider3;

    Provider<Operation> provideDelegateCallOperationProvider3;

    Provider<Operation> provideCallCodeOperationProvider3;

    Provider<Operation> provideStaticCallOperationProvider3;

    Provider<Operation> provideCallOperationProvider3;

    Provider<Operation> provideChainIdOperationProvider3;

    Provider<Operation> provideCreateOperationProvider3;

    Provider<Operation> provideCreate2OperationProvider3;

    Provider<Operation> provideLog0OperationProvider3;

    Provider<Operation> provideLog1OperationProvider3;

    Provider<Operation> provideLog2OperationProvider3;

    Provider<Operation> provideLog3OperationProvider3;

    Provider<Operation> provideLog4OperationProvider3;

    Provider<Operation> provideExtCodeHashOperationProvider3;

    Provider<Operation> provideExtCodeSizeOperationProvider3;

    Provider<Operation> provideExtCodeCopyOperationProvider3;

    Provider<Operation> providePrevRandaoOperationProvider2;

    Provider<Operation> provideSelfDestructOperationProvider3;

    Provider<Operation> provideSLoadOperationProvider3;

    Provider<Operation> provideSStoreOperationProvider3;

    /**
     * Twenty-operation set for v038.
     */
    Provider<Set<Operation>> servicesV038SetOfOperationProvider;

    /**
     * v038 EVM.
     */
    Provider<EVM> provideEVMProvider3;

    /**
     * v038 precompile registry.
     */
    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider3;

    /**
     * v038 message call processor.
     */
    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider3;

    /**
     * v038 contract creation processor.
     */
    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider3;

    /**
     * v038 processor, stored under VERSION_038.
     */
    Provider<TransactionProcessor> provideTransactionProcessorProvider3;

    /**
     * Version 046 declares its own feature flags. Its operation providers end in 4, and its
     * prev-randao ends in 3.
     *
     * Used by the v0.46 balance and call operations below. Those operations still take the v0.38
     * address checks.
     */
    Provider<Version046FeatureFlags> version046FeatureFlagsProvider;

    /**
     * First of the v046 operations.
     */
    Provider<Operation> provideBalanceOperationProvider4;

    Provider<Operation> provideDelegateCallOperationProvider4;

    Provider<Operation> provideCallCodeOperationProvider4;

    Provider<Operation> provideStaticCallOperationProvider4;

    Provider<Operation> provideCallOperationProvider4;

    Provider<Operation> provideChainIdOperationProvider4;

    Provider<Operation> provideCreateOperationProvider4;

    Provider<Operation> provideCreate2OperationProvider4;

    Provider<Operation> provideLog0OperationProvider4;

    Provider<Operation> provideLog1OperationProvider4;

    Provider<Operation> provideLog2OperationProvider4;

    Provider<Operation> provideLog3OperationProvider4;

    Provider<Operation> provideLog4OperationProvider4;

    Provider<Operation> provideExtCodeHashOperationProvider4;

    Provider<Operation> provideExtCodeSizeOperationProvider4;

    Provider<Operation> provideExtCodeCopyOperationProvider4;

    Provider<Operation> providePrevRandaoOperationProvider3;

    Provider<Operation> provideSelfDestructOperationProvider4;

    Provider<Operation> provideSLoadOperationProvider4;

    Provider<Operation> provideSStoreOperationProvider4;

    /**
     * Twenty-operation set for v046.
     */
    Provider<Set<Operation>> servicesV046SetOfOperationProvider;

    /**
     * v046 EVM.
     */
    Provider<EVM> provideEVMProvider4;

    /**
     * v046 precompile registry.
     */
    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider4;

    /**
     * v046 message call processor.
     */
    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider4;

    /**
     * v046 contract creation processor.
     */
    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider4;

    /**
     * v046 processor, stored under VERSION_046.
     */
    Provider<TransactionProcessor> provideTransactionProcessorProvider4;

    /**
     * v050 feature flags, used only by the v050 stack.
     */
    Provider<Version050FeatureFlags> version050FeatureFlagsProvider;

    /**
     * First of the v050 operations, still paired with the v038 address checks.
     */
    Provider<Operation> provideBalanceOperationProvider5;

    Provider<Operation> provideDelegateCallOperationProvider5;

    Provider<Operation> provideCallCodeOperationProvider5;

    Provider<Operation> provideStaticCallOperationProvider5;

    Provider<Operation> provideCallOperationProvider5;

    Provider<Operation> provideChainIdOperationProvider5;

    Provider<Operation> provideCreateOperationProvider5;

    Provider<Operation> provideCreate2OperationProvider5;

    Provider<Operation> provideLog0OperationProvider5;

    Provider<Operation> provideLog1OperationProvider5;

    Provider<Operation> provideLog2OperationProvider5;

    Provider<Operation> provideLog3OperationProvider5;

    Provider<Operation> provideLog4OperationProvider5;

    Provider<Operation> provideExtCodeHashOperationProvider5;

    Provider<Operation> provideExtCodeSizeOperationProvider5;

    Provider<Operation> provideExtCodeCopyOperationProvider5;

    Provider<Operation> providePrevRandaoOperationProvider4;

    Provider<Operation> provideSelfDestructOperationProvider5;

    Provider<Operation> provideSLoadOperationProvider5;

    Provider<Operation> provideSStoreOperationProvider5;

    /**
     * Twenty-operation set for v050.
     */
    Provider<Set<Operation>> servicesV050SetOfOperationProvider;

    /**
     * v050 EVM.
     */
    Provider<EVM> provideEVMProvider5;

    /**
     * v050 precompile registry.
     */
    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider5;

    /**
     * v050 message call processor.
     */
    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider5;

    /**
     * v050 contract creation processor.
     */
    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider5;

    /**
     * v050 processor, stored under VERSION_050.
     */
    Provider<TransactionProcessor> provideTransactionProcessorProvider5;

    /**
     * First of the v051 operations. They use the v051 flags, which are assigned early, in
     * initialize2, for the authorization translators.
     */
    Provider<Operation> provideBalanceOperationProvider6;

    Provider<Operation> provideDelegateCallOperationProvider6;

    Provider<Operation> provideCallCodeOperationProvider6;

    Provider<Operation> provideStaticCallOperationProvider6;

    Provider<Operation> provideCallOperationProvider6;

    Provider<Operation> provideChainIdOperationProvider6;

    Provider<Operation> provideCreateOperationProvider6;

    Provider<Operation> provideCreate2OperationProvider6;

    Provider<Operation> provideLog0OperationProvider6;

    Provider<Operation> provideLog1OperationProvider6;

    Provider<Operation> provideLog2OperationProvider6;

    Provider<Operation> provideLog3OperationProvider6;

    Provider<Operation> provideLog4OperationProvider6;

    Provider<Operation> provideExtCodeHashOperationProvider6;

    Provider<Operation> provideExtCodeSizeOperationProvider6;

    Provider<Operation> provideExtCodeCopyOperationProvider6;

    Provider<Operation> providePrevRandaoOperationProvider5;

    Provider<Operation> provideSelfDestructOperationProvider6;

    Provider<Operation> provideSLoadOperationProvider6;

    Provider<Operation> provideSStoreOperationProvider6;

    /**
     * Twenty-operation set for v051.
     */
    Provider<Set<Operation>> servicesV051SetOfOperationProvider;

    /**
     * v051 EVM.
     */
    Provider<EVM> provideEVMProvider6;

    /**
     * v051 precompile registry.
     */
    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider6;

    /**
     * v051 message call processor.
     */
    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider6;

    /**
     * v051 contract creation processor.
     */
    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider6;

    /**
     * v051 processor, stored under VERSION_051.
     */
    Provider<TransactionProcessor> provideTransactionProcessorProvider6;

    /**
     * Constant provider around the caller's EntityIdFactory. Handlers, address checks, the frame
     * runner and both children's operations read this one object.
     */
    Provider<EntityIdFactory> entityIdFactoryProvider;

    /**
     * Provides this component to the call, create, Ethereum and hook dispatch handlers.
     */
    Provider<ContractServiceComponent> contractServiceComponentProvider;

    /**
     * Call handler, built on the transaction child factory.
     */
    Provider<ContractCallHandler> contractCallHandlerProvider;

    /**
     * Anonymous provider returning a new QueryComponentFactory on each get(), read by the local
     * call handler.
     */
    Provider<QueryComponent.Factory> queryComponentFactoryProvider;

    /**
     * Constant provider around the caller's InstantSource.
     */
    Provider<InstantSource> instantSourceProvider;

    /**
     * Local call handler; it is the one handler built on the query child factory.
     */
    Provider<ContractCallLocalHandler> contractCallLocalHandlerProvider;

    /**
     * Create handler, built on the transaction child factory.
     */
    Provider<ContractCreateHandler> contractCreateHandlerProvider;

    /**
     * Delete handler, which needs only the entity id factory.
     */
    Provider<ContractDeleteHandler> contractDeleteHandlerProvider;

    /**
     * Get-by-Solidity-id handler, built with no inputs.
     */
    Provider<ContractGetBySolidityIDHandler> contractGetBySolidityIDHandlerProvider;

    /**
     * Bytecode query handler.
     */
    Provider<ContractGetBytecodeHandler> contractGetBytecodeHandlerProvider;

    /**
     * Contract info handler, built on the instant source and entity id factory.
     */
    Provider<ContractGetInfoHandler> contractGetInfoHandlerProvider;

    /**
     * Records handler, built with no inputs.
     */
    Provider<ContractGetRecordsHandler> contractGetRecordsHandlerProvider;

    /**
     * System delete handler, built with no inputs.
     */
    Provider<ContractSystemDeleteHandler> contractSystemDeleteHandlerProvider;

    /**
     * System undelete handler, built with no inputs.
     */
    Provider<ContractSystemUndeleteHandler> contractSystemUndeleteHandlerProvider;

    /**
     * Update handler, built on the entity id factory.
     */
    Provider<ContractUpdateHandler> contractUpdateHandlerProvider;

    /**
     * Signature cache for Ethereum transactions, shared by the Ethereum handler and by every
     * transaction child.
     */
    Provider<EthTxSigsCache> ethTxSigsCacheProvider;

    /**
     * Call data hydration service, shared by the Ethereum handler and by every transaction child's
     * hydration step.
     */
    Provider<EthereumCallDataHydration> ethereumCallDataHydrationProvider;

    /**
     * Ethereum transaction handler.
     */
    Provider<EthereumTransactionHandler> ethereumTransactionHandlerProvider;

    /**
     * Hook store handler, built with no inputs.
     */
    Provider<HookStoreHandler> hookStoreHandlerProvider;

    /**
     * Hook dispatch handler; this provider is assigned without DoubleCheck.
     */
    Provider<HookDispatchHandler> hookDispatchHandlerProvider;

    /**
     * Bundle of the fourteen handlers that handlers() returns.
     */
    Provider<ContractHandlers> provideHandlersProvider;

    /**
     * Every translator below reads this provider and contractMetricsProvider. Both must be
     * assigned before initialize3 runs.
     *
         * Must be assigned before initialize4 runs, because every translator factory below takes
         * this provider object as it stands at creation time.
     *
     * Every translator factory in initialize7 reads this field, so it must already be set when
     * initialize7 runs.
     */
    Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider;

    /**
     * Constant provider around the metrics object, read by translators, system contracts, message
     * call processors and both children.
     */
    Provider<ContractMetrics> contractMetricsProvider;

    /**
     * v065 feature flags, assigned at the end of initialize15 and used from initialize16 on.
     */
    Provider<Version065FeatureFlags> version065FeatureFlagsProvider;

        /** 下列 operation 的 v065 变体工厂，再放入 {@link #servicesV065SetOfOperationProvider}。 */
        Provider<Operation> provideBalanceOperationProvider7;

    /**
     * v065 delegate-call operation.
     */
    Provider<Operation> provideDelegateCallOperationProvider7;

    Provider<Operation> provideCallCodeOperationProvider7;

    Provider<Operation> provideStaticCallOperationProvider7;

    Provider<Operation> provideCallOperationProvider7;

    Provider<Operation> provideChainIdOperationProvider7;

    Provider<Operation> provideCreateOperationProvider7;

    Provider<Operation> provideCreate2OperationProvider7;

    Provider<Operation> provideLog0OperationProvider7;

    Provider<Operation> provideLog1OperationProvider7;

    Provider<Operation> provideLog2OperationProvider7;

    Provider<Operation> provideLog3OperationProvider7;

    Provider<Operation> provideLog4OperationProvider7;

    Provider<Operation> provideExtCodeHashOperationProvider7;

    Provider<Operation> provideExtCodeSizeOperationProvider7;

    Provider<Operation> provideExtCodeCopyOperationProvider7;

    Provider<Operation> providePrevRandaoOperationProvider6;

    Provider<Operation> provideSelfDestructOperationProvider7;

    Provider<Operation> provideSLoadOperationProvider7;

    Provider<Operation> provideSStoreOperationProvider7;

    /**
     * Twenty-operation set for v065.
     */
    Provider<Set<Operation>> servicesV065SetOfOperationProvider;

    /**
     * v065 EVM.
     */
    Provider<EVM> provideEVMProvider7;

    /**
     * v065 precompile registry.
     */
    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider7;

    /**
     * v065 message call processor.
     */
    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider7;

    /**
     * v065 contract creation processor.
     */
    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider7;

    /**
     * v065 processor, stored under VERSION_065.
     */
    Provider<TransactionProcessor> provideTransactionProcessorProvider7;

    /**
     * v066 feature flags.
     */
    Provider<Version066FeatureFlags> version066FeatureFlagsProvider;

    /**
     * First of the v066 operations.
     */
    Provider<Operation> provideBalanceOperationProvider8;

    Provider<Operation> provideDelegateCallOperationProvider8;

    Provider<Operation> provideCallCodeOperationProvider8;

    Provider<Operation> provideStaticCallOperationProvider8;

    Provider<Operation> provideCallOperationProvider8;

    Provider<Operation> provideChainIdOperationProvider8;

    Provider<Operation> provideCreateOperationProvider8;

    Provider<Operation> provideCreate2OperationProvider8;

    Provider<Operation> provideLog0OperationProvider8;

    Provider<Operation> provideLog1OperationProvider8;

    Provider<Operation> provideLog2OperationProvider8;

    Provider<Operation> provideLog3OperationProvider8;

    Provider<Operation> provideLog4OperationProvider8;

    Provider<Operation> provideExtCodeHashOperationProvider8;

    Provider<Operation> provideExtCodeSizeOperationProvider8;

    Provider<Operation> provideExtCodeCopyOperationProvider8;

    Provider<Operation> providePrevRandaoOperationProvider7;

    Provider<Operation> provideSelfDestructOperationProvider8;

    Provider<Operation> provideSLoadOperationProvider8;

    Provider<Operation> provideSStoreOperationProvider8;

    /**
     * Twenty-operation set for v066.
     */
    Provider<Set<Operation>> servicesV066SetOfOperationProvider;

    /**
     * v066 EVM.
     */
    Provider<EVM> provideEVMProvider8;

    /**
     * v066 precompile registry.
     */
    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider8;

    /**
     * v066 message call processor.
     */
    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider8;

    /**
     * v066 contract creation processor.
     */
    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider8;

    /**
     * v066 processor, stored under VERSION_066.
     */
    Provider<TransactionProcessor> provideTransactionProcessorProvider8;

    /**
     * v067 feature flags.
     */
    Provider<Version067FeatureFlags> version067FeatureFlagsProvider;

    /**
     * First of the v067 operations.
     */
    Provider<Operation> provideBalanceOperationProvider9;

    Provider<Operation> provideDelegateCallOperationProvider9;

    Provider<Operation> provideCallCodeOperationProvider9;

    Provider<Operation> provideStaticCallOperationProvider9;

    Provider<Operation> provideCallOperationProvider9;

    Provider<Operation> provideChainIdOperationProvider9;

    Provider<Operation> provideCreateOperationProvider9;

    Provider<Operation> provideCreate2OperationProvider9;

    Provider<Operation> provideLog0OperationProvider9;

    Provider<Operation> provideLog1OperationProvider9;

    Provider<Operation> provideLog2OperationProvider9;

    Provider<Operation> provideLog3OperationProvider9;

    Provider<Operation> provideLog4OperationProvider9;

    Provider<Operation> provideExtCodeHashOperationProvider9;

    Provider<Operation> provideExtCodeSizeOperationProvider9;

    Provider<Operation> provideExtCodeCopyOperationProvider9;

    Provider<Operation> providePrevRandaoOperationProvider8;

    Provider<Operation> provideSelfDestructOperationProvider9;

    Provider<Operation> provideSLoadOperationProvider9;

    Provider<Operation> provideSStoreOperationProvider9;

    /**
     * Twenty-operation set for v067.
     */
    Provider<Set<Operation>> servicesV067SetOfOperationProvider;

    /**
     * v067 EVM.
     */
    Provider<EVM> provideEVMProvider9;

    /**
     * v067 precompile registry.
     */
    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider9;

    /**
     * v067 message call processor.
     */
    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider9;

    /**
     * v067 contract creation processor.
     */
    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider9;

    /**
     * v067 processor, stored under VERSION_067 and the last field assigned during construction.
     */
    Provider<TransactionProcessor> provideTransactionProcessorProvider9;

    /**
     * Stores three arguments for the direct accessors, then runs the nineteen initialize steps in
     * sequence. Later steps read fields set by earlier ones; for example, initialize14 reads
     * version051FeatureFlagsProvider from initialize2, and initialize7 reads updateDecoderProvider
     * from initialize5.
     */
    ContractServiceComponentImpl(InstantSource instantSourceParam,
        SignatureVerifier signatureVerifierParam,
        VerificationStrategies verificationStrategiesParam,
        @Nullable Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        ContractMetrics contractMetricsParam,
        SystemContractMethodRegistry systemContractMethodRegistryParam,
        Set<Operation> customOpsParam, EntityIdFactory entityIdFactoryParam,
        NativeLibVerifier nativeLibVerifierParam) {

      // Plain fields are set before any initialize step, although no step reads these three
      // fields; the steps use provider copies instead.
      this.nativeLibVerifier = nativeLibVerifierParam;
      this.contractMetrics = contractMetricsParam;
      this.systemContractMethodRegistry = systemContractMethodRegistryParam;
      // The first step sets up handlers and the gas calculator, and it must come before the
      // translator steps, which read the registry and metrics providers it assigns at its end.
      initialize(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize2(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize3(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize4(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize5(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize6(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize7(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize8(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize9(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize10(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize11(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize12(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize13(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize14(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize15(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize16(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize17(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize18(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize19(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
    }

    /**
     * Sets up the two child-factory providers, the shared gas calculator, the fourteen handlers
     * and their bundle, then the registry and metrics providers that the translator steps read.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // Not memoized. Each handler that takes this provider asks it for a factory when the handler
      // is built, and each factory wraps the same root component.
      this.transactionComponentFactoryProvider = new Provider<TransactionComponent.Factory>() {
        @Override
        public TransactionComponent.Factory get() {
          return new TransactionComponentFactory(contractServiceComponentImpl);
        }
      };
      // The one CustomGasCalculator for this component. Handlers, translators, system contracts,
      // operations, EVMs, precompile registries, gas charging and both children take this
      // provider, mostly widened to GasCalculator by raw casts.
      this.customGasCalculatorProvider = DoubleCheck.provider(CustomGasCalculator_Factory.create());
      // Must exist before the handlers below, most of which take it.
      this.entityIdFactoryProvider = InstanceFactory.create(entityIdFactoryParam);
      // Wraps this component itself so that handlers can be given it like any other dependency.
      this.contractServiceComponentProvider = InstanceFactory.create(contractServiceComponentImpl);
      // The raw cast lets the CustomGasCalculator provider stand where a Provider<GasCalculator>
      // is expected; erasure means nothing is checked at runtime.
      this.contractCallHandlerProvider = DoubleCheck.provider(ContractCallHandler_Factory.create(transactionComponentFactoryProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, entityIdFactoryProvider, contractServiceComponentProvider));
      // Built like the transaction child provider, but it yields query child factories.
      this.queryComponentFactoryProvider = new Provider<QueryComponent.Factory>() {
        @Override
        public QueryComponent.Factory get() {
          return new QueryComponentFactory(contractServiceComponentImpl);
        }
      };
      // Read by the local call handler, the contract info handler and, later, every query's system
      // contract operations.
      this.instantSourceProvider = InstanceFactory.create(instantSourceParam);
      // The one handler wired with the query child factory and the instant source instead of the
      // transaction child factory.
      this.contractCallLocalHandlerProvider = DoubleCheck.provider(ContractCallLocalHandler_Factory.create(queryComponentFactoryProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, instantSourceProvider, entityIdFactoryProvider));
      // Wired like the call handler: transaction child factory, gas calculator, entity id factory
      // and this component.
      this.contractCreateHandlerProvider = DoubleCheck.provider(ContractCreateHandler_Factory.create(transactionComponentFactoryProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, entityIdFactoryProvider, contractServiceComponentProvider));
      // The delete handler needs only the entity id factory.
      this.contractDeleteHandlerProvider = DoubleCheck.provider(ContractDeleteHandler_Factory.create(entityIdFactoryProvider));
      // Built with no inputs.
      this.contractGetBySolidityIDHandlerProvider = DoubleCheck.provider(ContractGetBySolidityIDHandler_Factory.create());
      // The bytecode handler needs only the entity id factory.
      this.contractGetBytecodeHandlerProvider = DoubleCheck.provider(ContractGetBytecodeHandler_Factory.create(entityIdFactoryProvider));
      // The info handler also reads the instant source.
      this.contractGetInfoHandlerProvider = DoubleCheck.provider(ContractGetInfoHandler_Factory.create(instantSourceProvider, entityIdFactoryProvider));
      // Built with no inputs.
      this.contractGetRecordsHandlerProvider = DoubleCheck.provider(ContractGetRecordsHandler_Factory.create());
      // Built with no inputs.
      this.contractSystemDeleteHandlerProvider = DoubleCheck.provider(ContractSystemDeleteHandler_Factory.create());
      // Built with no inputs.
      this.contractSystemUndeleteHandlerProvider = DoubleCheck.provider(ContractSystemUndeleteHandler_Factory.create());
      // The update handler needs only the entity id factory.
      this.contractUpdateHandlerProvider = DoubleCheck.provider(ContractUpdateHandler_Factory.create(entityIdFactoryProvider));
      // Created here because the Ethereum handler needs it. Transaction children read this same
      // field, so one cache serves the handler and every transaction.
      this.ethTxSigsCacheProvider = DoubleCheck.provider(EthTxSigsCache_Factory.create());
      // Also shared: each transaction child's hydration step takes this provider.
      this.ethereumCallDataHydrationProvider = DoubleCheck.provider(EthereumCallDataHydration_Factory.create());
      // Takes six inputs, the two shared Ethereum services above plus the inputs the call handler
      // uses.
      this.ethereumTransactionHandlerProvider = DoubleCheck.provider(EthereumTransactionHandler_Factory.create(ethTxSigsCacheProvider, ethereumCallDataHydrationProvider, transactionComponentFactoryProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, entityIdFactoryProvider, contractServiceComponentProvider));
      // Built with no inputs.
      this.hookStoreHandlerProvider = DoubleCheck.provider(HookStoreHandler_Factory.create());
      // Not memoized, so each get() builds a new hook dispatch handler. The memoized bundle on the
      // next line is its only reader, so handlers() still exposes one instance.
      this.hookDispatchHandlerProvider = HookDispatchHandler_Factory.create(transactionComponentFactoryProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, entityIdFactoryProvider, contractServiceComponentProvider);
      // Fourteen handler providers go into the bundle. handlers() returns this memoized value, so
      // the first call to it builds the bundle.
      this.provideHandlersProvider = DoubleCheck.provider(ContractServiceModule_ProvideHandlersFactory.create(contractCallHandlerProvider, contractCallLocalHandlerProvider, contractCreateHandlerProvider, contractDeleteHandlerProvider, contractGetBySolidityIDHandlerProvider, contractGetBytecodeHandlerProvider, contractGetInfoHandlerProvider, contractGetRecordsHandlerProvider, contractSystemDeleteHandlerProvider, contractSystemUndeleteHandlerProvider, contractUpdateHandlerProvider, ethereumTransactionHandlerProvider, hookStoreHandlerProvider, hookDispatchHandlerProvider));
      // Assigned at the end of this step but before initialize2, whose translators all take it.
      this.systemContractMethodRegistryProvider = InstanceFactory.create(systemContractMethodRegistryParam);
      // Same object as the contractMetrics field, now as a provider for the translators, system
      // contracts and processors.
      this.contractMetricsProvider = InstanceFactory.create(contractMetricsParam);
    }

        /**
         * HAS allowance translator.
         */
        Provider<HbarAllowanceTranslator> hbarAllowanceTranslatorProvider;

        /**
         * Module-wrapped allowance translator, the first entry of the HAS set.
         */
        Provider<CallTranslator<HasCallAttempt>> provideHbarAllowanceTranslatorProvider;

        /**
         * HAS approve translator.
         */
        Provider<HbarApproveTranslator> hbarApproveTranslatorProvider;

        /**
         * Module-wrapped approve translator.
         */
        Provider<CallTranslator<HasCallAttempt>> provideHbarApproveTranslatorProvider;

        /**
         * EVM-address-alias translator.
         */
        Provider<EvmAddressAliasTranslator> evmAddressAliasTranslatorProvider;

        /**
         * Module-wrapped EVM-address-alias translator.
         */
        Provider<CallTranslator<HasCallAttempt>> provideEvmAddressAliasTranslatorProvider;

        /**
         * Account-number-alias translator.
         */
        Provider<EvnoviaAccountNumAliasTranslator> evnoviaAccountNumAliasTranslatorProvider;

        /**
         * Module-wrapped account-number-alias translator.
         */
        Provider<CallTranslator<HasCallAttempt>> provideEvnoviaAccountNumAliasTranslatorProvider;

        /**
         * Alias validity translator.
         */
        Provider<IsValidAliasTranslator> isValidAliasTranslatorProvider;

        /**
         * Module-wrapped alias validity translator.
         */
        Provider<CallTranslator<HasCallAttempt>> provideIsValidAliasTranslatorProvider;

        /**
         * v051 feature flags. They are assigned here for the two authorization translators and
         * reused by the v051 operations and processor in initialize14 and initialize15.
         */
        Provider<Version051FeatureFlags> version051FeatureFlagsProvider;

        /**
         * Raw authorization translator, built on the v051 flags and the gas calculator.
         */
        Provider<IsAuthorizedRawTranslator> isAuthorizedRawTranslatorProvider;

        /**
         * Module-wrapped raw authorization translator.
         */
        Provider<CallTranslator<HasCallAttempt>> provideIsAuthorizedRawTranslatorProvider;

        /**
         * Authorization translator, also built on the v051 flags.
         */
        Provider<IsAuthorizedTranslator> isAuthorizedTranslatorProvider;

        /**
         * Module-wrapped authorization translator.
         */
        Provider<CallTranslator<HasCallAttempt>> provideIsAuthorizedTranslatorProvider;

        /**
         * Translator for unlimited auto-associations.
         */
        Provider<SetUnlimitedAutoAssociationsTranslator> setUnlimitedAutoAssociationsTranslatorProvider;

        /**
         * Module-wrapped auto-association translator, the eighth HAS set entry.
         */
        Provider<CallTranslator<HasCallAttempt>> provideSetUnlimitedAutoAssociationsTranslatorProvider;

        /**
         * Eight-entry HAS set.
         */
        Provider<Set<CallTranslator<HasCallAttempt>>> namedSetOfCallTranslatorOfHasCallAttemptProvider;

        /**
         * HAS list served by hasCallTranslators(). The unsuffixed name belongs to HAS here, while
         * 2 is HTS and 3 is HSS.
         */
        Provider<List<CallTranslator<HasCallAttempt>>> provideCallAttemptTranslatorsProvider;

        /**
         * Sign-schedule translator, built here though it joins the HSS set only in initialize8.
         */
        Provider<SignScheduleTranslator> signScheduleTranslatorProvider;

    /**
     * Module-wrapped sign-schedule translator.
     */
    Provider<CallTranslator<HssCallAttempt>> provideSignScheduleTranslatorProvider;

        /**
         * Synthetic ids shared by the HTS, HAS and HSS call factories.
         */
        Provider<SyntheticIds> syntheticIdsProvider;

        /**
         * Call address checks shared by the three call factories.
         */
        Provider<CallAddressChecks> callAddressChecksProvider;

        /**
         * Constant provider around the caller's verification strategies, shared by the three call
         * factories.
         */
        Provider<VerificationStrategies> verificationStrategiesProvider;

        /**
         * Decoder for the associations translator that initialize3 builds first.
         */
        Provider<AssociationsDecoder> associationsDecoderProvider;

        // Wires the account and schedule system contract translators together.
        private void initialize2(final InstantSource instantSourceParam,
            final SignatureVerifier signatureVerifierParam,
            final VerificationStrategies verificationStrategiesParam,
            final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
            final ContractMetrics contractMetricsParam,
            final SystemContractMethodRegistry systemContractMethodRegistryParam,
            final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
            final NativeLibVerifier nativeLibVerifierParam) {
            // Each HAS translator is built from the registry and metrics providers that initialize
            // assigned at its very end, so this step must follow it.
            this.hbarAllowanceTranslatorProvider = DoubleCheck.provider(HbarAllowanceTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            // The module method turns the concrete translator into a
            // CallTranslator<HasCallAttempt>. Both layers are memoized, so the module method runs
            // at most once.
            this.provideHbarAllowanceTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideHbarAllowanceTranslatorFactory.create(hbarAllowanceTranslatorProvider));
            // Approve translator, built on the same registry and metrics.
            this.hbarApproveTranslatorProvider = DoubleCheck.provider(HbarApproveTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped approve translator.
            this.provideHbarApproveTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideHbarApproveTranslatorFactory.create(hbarApproveTranslatorProvider));
            // EVM-address-alias translator.
            this.evmAddressAliasTranslatorProvider = DoubleCheck.provider(EvmAddressAliasTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped EVM-address-alias translator.
            this.provideEvmAddressAliasTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideEvmAddressAliasTranslatorFactory.create(evmAddressAliasTranslatorProvider));
            // Account-number-alias translator.
            this.evnoviaAccountNumAliasTranslatorProvider = DoubleCheck.provider(EvnoviaAccountNumAliasTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped account-number-alias translator.
            this.provideEvnoviaAccountNumAliasTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideEvnoviaAccountNumAliasTranslatorFactory.create(evnoviaAccountNumAliasTranslatorProvider));
            // Alias validity translator.
            this.isValidAliasTranslatorProvider = DoubleCheck.provider(IsValidAliasTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped alias validity translator.
            this.provideIsValidAliasTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideIsValidAliasTranslatorFactory.create(isValidAliasTranslatorProvider));
            // Assigned ahead of the two authorization translators on the next lines, which take
            // it.
            this.version051FeatureFlagsProvider = DoubleCheck.provider(Version051FeatureFlags_Factory.create());
            // The authorization translators are the only HAS ones that take feature flags and the
            // gas calculator. Their flags are fixed to v051 here, whichever EVM version runs a
            // given call.
            this.isAuthorizedRawTranslatorProvider = DoubleCheck.provider(IsAuthorizedRawTranslator_Factory.create((Provider<FeatureFlags>) (Provider) version051FeatureFlagsProvider, customGasCalculatorProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped raw authorization translator.
            this.provideIsAuthorizedRawTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideIsAuthorizedRawTranslatorFactory.create(isAuthorizedRawTranslatorProvider));
            // Same inputs as the raw authorization translator.
            this.isAuthorizedTranslatorProvider = DoubleCheck.provider(IsAuthorizedTranslator_Factory.create((Provider<FeatureFlags>) (Provider) version051FeatureFlagsProvider, customGasCalculatorProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped authorization translator.
            this.provideIsAuthorizedTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideIsAuthorizedTranslatorFactory.create(isAuthorizedTranslatorProvider));
            // Auto-association translator, built on the registry and metrics.
            this.setUnlimitedAutoAssociationsTranslatorProvider = DoubleCheck.provider(SetUnlimitedAutoAssociationsTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped auto-association translator.
            this.provideSetUnlimitedAutoAssociationsTranslatorProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideSetUnlimitedAutoAssociationsTranslatorFactory.create(setUnlimitedAutoAssociationsTranslatorProvider));
            // builder(8, 0) declares eight single providers and no collection providers. The set
            // is not memoized and asks each provider on every get(), but those providers are
            // memoized, so the same eight translators come back each time.
            this.namedSetOfCallTranslatorOfHasCallAttemptProvider = (Provider) SetFactory.builder(8, 0).addProvider(provideHbarAllowanceTranslatorProvider).addProvider(provideHbarApproveTranslatorProvider).addProvider(provideEvmAddressAliasTranslatorProvider).addProvider(provideEvnoviaAccountNumAliasTranslatorProvider).addProvider(provideIsValidAliasTranslatorProvider).addProvider(provideIsAuthorizedRawTranslatorProvider).addProvider(provideIsAuthorizedTranslatorProvider).addProvider(provideSetUnlimitedAutoAssociationsTranslatorProvider).build();
            // Memoized list built from the set, read by the HAS call factory in initialize9 and
            // returned by hasCallTranslators().
            this.provideCallAttemptTranslatorsProvider = DoubleCheck.provider(HasTranslatorsModule_ProvideCallAttemptTranslatorsFactory.create(namedSetOfCallTranslatorOfHasCallAttemptProvider));
            // Built here alongside the HAS translators. The HSS set that includes it is assembled
            // in initialize8.
            this.signScheduleTranslatorProvider = DoubleCheck.provider(SignScheduleTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped sign-schedule translator.
            this.provideSignScheduleTranslatorProvider = DoubleCheck.provider(HssTranslatorsModule_ProvideSignScheduleTranslatorFactory.create(signScheduleTranslatorProvider));
            // Built with no inputs; the three call factories share it.
            this.syntheticIdsProvider = DoubleCheck.provider(SyntheticIds_Factory.create());
            // Built with no inputs; the three call factories share it.
            this.callAddressChecksProvider = DoubleCheck.provider(CallAddressChecks_Factory.create());
            // Needed by the HTS call factory in initialize8 and by the HAS and HSS call factories
            // in initialize9.
            this.verificationStrategiesProvider = InstanceFactory.create(verificationStrategiesParam);
            // Assigned last here because the first line of initialize3 takes it.
            this.associationsDecoderProvider = DoubleCheck.provider(AssociationsDecoder_Factory.create());
        }

    /**
     * HTS associations translator.
     */
    Provider<AssociationsTranslator> associationsTranslatorProvider;

    /**
     * These CallTranslator<HtsCallAttempt>-typed fields hold what the module methods return for
     * each concrete translator. Both the concrete provider and this one are memoized, so a module
     * method runs at most once however many callers ask for it.
     *
     * This field through provideUpdateNFTsMetadataTranslatorProvider, plus the info, key and
     * second-round providers, feed the HTS translator set. All must be non-null before initialize8
     * runs.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideAssociationsTranslatorProvider;

    /**
     * Is-associated translator.
     */
    Provider<IsAssociatedTranslator> isAssociatedTranslatorProvider;

    /**
     * Module-wrapped is-associated translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideIsAssociatedTranslatorProvider;

    /**
     * ERC-20 transfers translator.
     */
    Provider<Erc20TransfersTranslator> erc20TransfersTranslatorProvider;

    /**
     * Module-wrapped ERC-20 transfers translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideErc20TransfersTranslatorProvider;

    /**
     * ERC-721 transfer-from translator.
     */
    Provider<Erc721TransferFromTranslator> erc721TransferFromTranslatorProvider;

    /**
     * Module-wrapped ERC-721 transfer-from translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideErc721TransferFromTranslatorProvider;

    /**
     * Decoder used only by the classic transfers translator.
     */
    Provider<ClassicTransfersDecoder> classicTransfersDecoderProvider;

    /**
     * Classic transfers translator.
     */
    Provider<ClassicTransfersTranslator> classicTransfersTranslatorProvider;

    /**
     * Module-wrapped classic transfers translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideClassicTransfersTranslatorProvider;

    /**
     * Decoder used only by the mint translator.
     */
    Provider<MintDecoder> mintDecoderProvider;

    /**
     * Mint translator.
     */
    Provider<MintTranslator> mintTranslatorProvider;

    /**
     * Module-wrapped mint translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideMintTranslatorProvider;

    /**
     * Decoder used only by the burn translator.
     */
    Provider<BurnDecoder> burnDecoderProvider;

    /**
     * Burn translator.
     */
    Provider<BurnTranslator> burnTranslatorProvider;

    /**
     * Module-wrapped burn translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideBurnTranslatorProvider;

    /**
     * Balance-of translator.
     */
    Provider<BalanceOfTranslator> balanceOfTranslatorProvider;

    /**
     * Module-wrapped balance-of translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideBalanceOfTranslatorProvider;

    /**
     * Is-approved-for-all translator.
     */
    Provider<IsApprovedForAllTranslator> isApprovedForAllTranslatorProvider;

    /**
     * Module-wrapped is-approved-for-all translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideIsApprovedForAllTranslatorProvider;

    /**
     * Name translator.
     */
    Provider<NameTranslator> nameTranslatorProvider;

    /**
     * Module-wrapped name translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideNameTranslatorProvider;

    /**
     * Symbol translator.
     */
    Provider<SymbolTranslator> symbolTranslatorProvider;

    /**
     * Module-wrapped symbol translator, the eleventh HTS set entry.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideSymbolTranslatorProvider;

    // Wires the HTS system contract translator providers and their module bindings.
    private void initialize3(final InstantSource instantSource,
        final SignatureVerifier signatureVerifier,
        final VerificationStrategies verificationStrategies,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracers,
        final ContractMetrics contractMetrics, final SystemContractMethodRegistry systemContractMethodRegistry,
        final Set<Operation> customOps, final EntityIdFactory entityIdFactory,
        final NativeLibVerifier nativeLibVerifier) {
      // Reads the associations decoder that initialize2 assigned on its last line, plus the
      // registry and metrics.
      this.associationsTranslatorProvider = DoubleCheck.provider(AssociationsTranslator_Factory.create(associationsDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      // The HTS module method turns the translator into a CallTranslator<HtsCallAttempt>, the type
      // the 54-entry set collects.
      this.provideAssociationsTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideAssociationsTranslatorFactory.create(associationsTranslatorProvider));
      // Translators without a decoder take only the registry and metrics.
      this.isAssociatedTranslatorProvider = DoubleCheck.provider(IsAssociatedTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped is-associated translator.
      this.provideIsAssociatedTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideIsAssociatedTranslatorFactory.create(isAssociatedTranslatorProvider));
      // ERC-20 transfers translator.
      this.erc20TransfersTranslatorProvider = DoubleCheck.provider(Erc20TransfersTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped ERC-20 transfers translator.
      this.provideErc20TransfersTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideErc20TransfersTranslatorFactory.create(erc20TransfersTranslatorProvider));
      // ERC-721 transfer-from translator.
      this.erc721TransferFromTranslatorProvider = DoubleCheck.provider(Erc721TransferFromTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped ERC-721 transfer-from translator.
      this.provideErc721TransferFromTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideErc721TransferFromTranslatorFactory.create(erc721TransferFromTranslatorProvider));
      // Each decoder is assigned just before the translator that takes it; this one feeds the
      // classic transfers translator on the next line.
      this.classicTransfersDecoderProvider = DoubleCheck.provider(ClassicTransfersDecoder_Factory.create());
      // Classic transfers translator, built on the decoder above.
      this.classicTransfersTranslatorProvider = DoubleCheck.provider(ClassicTransfersTranslator_Factory.create(classicTransfersDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped classic transfers translator.
      this.provideClassicTransfersTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideClassicTransfersTranslatorFactory.create(classicTransfersTranslatorProvider));
      // Decoder for the mint translator on the next line.
      this.mintDecoderProvider = DoubleCheck.provider(MintDecoder_Factory.create());
      // Mint translator, built on the decoder above.
      this.mintTranslatorProvider = DoubleCheck.provider(MintTranslator_Factory.create(mintDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped mint translator.
      this.provideMintTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideMintTranslatorFactory.create(mintTranslatorProvider));
      // Decoder for the burn translator on the next line.
      this.burnDecoderProvider = DoubleCheck.provider(BurnDecoder_Factory.create());
      // Burn translator, built on the decoder above.
      this.burnTranslatorProvider = DoubleCheck.provider(BurnTranslator_Factory.create(burnDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped burn translator.
      this.provideBurnTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideBurnTranslatorFactory.create(burnTranslatorProvider));
      // Balance-of translator.
      this.balanceOfTranslatorProvider = DoubleCheck.provider(BalanceOfTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped balance-of translator.
      this.provideBalanceOfTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideBalanceOfTranslatorFactory.create(balanceOfTranslatorProvider));
      // Is-approved-for-all translator.
      this.isApprovedForAllTranslatorProvider = DoubleCheck.provider(IsApprovedForAllTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped is-approved-for-all translator.
      this.provideIsApprovedForAllTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideIsApprovedForAllTranslatorFactory.create(isApprovedForAllTranslatorProvider));
      // Name translator.
      this.nameTranslatorProvider = DoubleCheck.provider(NameTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped name translator.
      this.provideNameTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideNameTranslatorFactory.create(nameTranslatorProvider));
      // Symbol translator.
      this.symbolTranslatorProvider = DoubleCheck.provider(SymbolTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped symbol translator, the last assignment in this step.
      this.provideSymbolTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideSymbolTranslatorFactory.create(symbolTranslatorProvider));
    }

        /**
         * Total-supply translator.
         */
        Provider<TotalSupplyTranslator> totalSupplyTranslatorProvider;

        /**
         * Module-wrapped total-supply translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideTotalSupplyTranslatorProvider;

        /**
         * Owner-of translator.
         */
        Provider<OwnerOfTranslator> ownerOfTranslatorProvider;

        /**
         * Module-wrapped owner-of translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideOwnerOfTranslatorProvider;

        /**
         * Decoder used only by the set-approval-for-all translator.
         */
        Provider<SetApprovalForAllDecoder> setApprovalForAllDecoderProvider;

        /**
         * Set-approval-for-all translator.
         */
        Provider<SetApprovalForAllTranslator> setApprovalForAllTranslatorProvider;

        /**
         * Module-wrapped set-approval-for-all translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideSetApprovalForAllTranslatorProvider;

        /**
         * Decimals translator.
         */
        Provider<DecimalsTranslator> decimalsTranslatorProvider;

        /**
         * Module-wrapped decimals translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideDecimalsTranslatorProvider;

        /**
         * Token URI translator.
         */
        Provider<TokenUriTranslator> tokenUriTranslatorProvider;

        /**
         * Module-wrapped token URI translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideTokenUriTranslatorProvider;

        /**
         * Allowance query translator.
         */
        Provider<GetAllowanceTranslator> getAllowanceTranslatorProvider;

        /**
         * Module-wrapped allowance query translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideGetAllowanceTranslatorProvider;

        /**
         * Decoder used only by the grant-approval translator.
         */
        Provider<GrantApprovalDecoder> grantApprovalDecoderProvider;

        /**
         * Grant-approval translator.
         */
        Provider<GrantApprovalTranslator> grantApprovalTranslatorProvider;

        /**
         * Module-wrapped grant-approval translator; the field name lacks the Translator word its
         * siblings carry.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideGrantApprovalProvider;

        /**
         * Decoder used only by the pauses translator.
         */
        Provider<PausesDecoder> pausesDecoderProvider;

        /**
         * Pauses translator.
         */
        Provider<PausesTranslator> pausesTranslatorProvider;

        /**
         * Module-wrapped pauses translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> providePausesTranslatorProvider;

        /**
         * Decoder used only by the KYC grant and revoke translator.
         */
        Provider<GrantRevokeKycDecoder> grantRevokeKycDecoderProvider;

        /**
         * KYC grant and revoke translator.
         */
        Provider<GrantRevokeKycTranslator> grantRevokeKycTranslatorProvider;

        /**
         * Module-wrapped KYC grant and revoke translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideGrantRevokeKycTranslatorProvider;

        /**
         * Get-approved translator.
         */
        Provider<GetApprovedTranslator> getApprovedTranslatorProvider;

        /**
         * Module-wrapped get-approved translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideGetApprovedTranslatorProvider;

        /**
         * Wipe decoder, assigned at the end of initialize4 and read by the first line of
         * initialize5.
         */
        Provider<WipeDecoder> wipeDecoderProvider;

        /**
         * Continues the HTS translators with total supply through get-approved, ten translator
         * pairs plus three decoders, and ends by assigning the wipe decoder for the next step.
         */
        private void initialize4(
                final InstantSource instantSource,
                final SignatureVerifier signatureVerifier,
                final VerificationStrategies verificationStrategies,
                final Supplier<List<ActionSidecarContentTracer>> addOnTracers,
                final ContractMetrics contractMetrics,
                final SystemContractMethodRegistry systemContractMethodRegistry,
                final Set<Operation> customOps,
                final EntityIdFactory entityIdFactory,
                final NativeLibVerifier nativeLibVerifier) {
            // Total-supply translator, built on the registry and metrics.
            this.totalSupplyTranslatorProvider = DoubleCheck.provider(TotalSupplyTranslator_Factory.create(
                    systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped total-supply translator.
            this.provideTotalSupplyTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideTotalSupplyTranslatorFactory.create(totalSupplyTranslatorProvider));
            // Owner-of translator.
            this.ownerOfTranslatorProvider = DoubleCheck.provider(OwnerOfTranslator_Factory.create(
                    systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped owner-of translator.
            this.provideOwnerOfTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideOwnerOfTranslatorFactory.create(ownerOfTranslatorProvider));
            // Decoder for the set-approval-for-all translator on the next line.
            this.setApprovalForAllDecoderProvider =
                    DoubleCheck.provider(SetApprovalForAllDecoder_Factory.create());
            // Set-approval-for-all translator, built on the decoder above.
            this.setApprovalForAllTranslatorProvider = DoubleCheck.provider(SetApprovalForAllTranslator_Factory.create(
                    setApprovalForAllDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped set-approval-for-all translator.
            this.provideSetApprovalForAllTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideSetApprovalForAllTranslatorFactory.create(
                            setApprovalForAllTranslatorProvider));
            // Decimals translator.
            this.decimalsTranslatorProvider = DoubleCheck.provider(DecimalsTranslator_Factory.create(
                    systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped decimals translator.
            this.provideDecimalsTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideDecimalsTranslatorFactory.create(decimalsTranslatorProvider));
            // Token URI translator.
            this.tokenUriTranslatorProvider = DoubleCheck.provider(TokenUriTranslator_Factory.create(
                    systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped token URI translator.
            this.provideTokenUriTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideTokenUriTranslatorFactory.create(tokenUriTranslatorProvider));
            // Allowance query translator.
            this.getAllowanceTranslatorProvider = DoubleCheck.provider(
                    GetAllowanceTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped allowance query translator.
            this.provideGetAllowanceTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideGetAllowanceTranslatorFactory.create(getAllowanceTranslatorProvider));
            // Decoder for the grant-approval translator on the next line.
            this.grantApprovalDecoderProvider =
                    DoubleCheck.provider(GrantApprovalDecoder_Factory.create());
            // Grant-approval translator, built on the decoder above.
            this.grantApprovalTranslatorProvider = DoubleCheck.provider(GrantApprovalTranslator_Factory.create(
                    grantApprovalDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped grant-approval translator.
            this.provideGrantApprovalProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideGrantApprovalFactory.create(grantApprovalTranslatorProvider));
            // Decoder for the pauses translator on the next line.
            this.pausesDecoderProvider =
                    DoubleCheck.provider(PausesDecoder_Factory.create());
            // Pauses translator, built on the decoder above.
            this.pausesTranslatorProvider = DoubleCheck.provider(PausesTranslator_Factory.create(
                    pausesDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped pauses translator.
            this.providePausesTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvidePausesTranslatorFactory.create(pausesTranslatorProvider));
            // Decoder for the KYC translator on the next line.
            this.grantRevokeKycDecoderProvider =
                    DoubleCheck.provider(GrantRevokeKycDecoder_Factory.create());
            // KYC grant and revoke translator, built on the decoder above.
            this.grantRevokeKycTranslatorProvider = DoubleCheck.provider(GrantRevokeKycTranslator_Factory.create(
                    grantRevokeKycDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped KYC grant and revoke translator.
            this.provideGrantRevokeKycTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideGrantRevokeKycTranslatorFactory.create(
                            grantRevokeKycTranslatorProvider));
            // Get-approved translator.
            this.getApprovedTranslatorProvider = DoubleCheck.provider(
                    GetApprovedTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped get-approved translator.
            this.provideGetApprovedTranslatorProvider = DoubleCheck.provider(
                    HtsTranslatorsModule_ProvideGetApprovedTranslatorFactory.create(getApprovedTranslatorProvider));
            // Only the decoder is made here; its translator is the first assignment of
            // initialize5, which therefore depends on this step having run.
            this.wipeDecoderProvider = DoubleCheck.provider(WipeDecoder_Factory.create());
        }

    /**
     * Wipe translator.
     */
    Provider<WipeTranslator> wipeTranslatorProvider;

    /**
     * Module-wrapped wipe translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideWipeTranslatorProvider;

    /**
     * Is-frozen translator.
     */
    Provider<IsFrozenTranslator> isFrozenTranslatorProvider;

    /**
     * Module-wrapped is-frozen translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideIsFrozenTranslatorProvider;

    /**
     * Is-KYC translator.
     */
    Provider<IsKycTranslator> isKycTranslatorProvider;

    /**
     * Module-wrapped is-KYC translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideIsKycTranslatorProvider;

    /**
     * Is-token translator.
     */
    Provider<IsTokenTranslator> isTokenTranslatorProvider;

    /**
     * Module-wrapped is-token translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideIsTokenTranslatorProvider;

    /**
     * Default freeze status translator.
     */
    Provider<DefaultFreezeStatusTranslator> defaultFreezeStatusTranslatorProvider;

    /**
     * Module-wrapped default freeze status translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideDefaultFreezeStatusTranslatorProvider;

    /**
     * Default KYC status translator.
     */
    Provider<DefaultKycStatusTranslator> defaultKycStatusTranslatorProvider;

    /**
     * Module-wrapped default KYC status translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideDefaultKycStatusTranslatorProvider;

    /**
     * Decoder used only by the freeze and unfreeze translator.
     */
    Provider<FreezeUnfreezeDecoder> freezeUnfreezeDecoderProvider;

    /**
     * Freeze and unfreeze translator.
     */
    Provider<FreezeUnfreezeTranslator> freezeUnfreezeTranslatorProvider;

    /**
     * Module-wrapped freeze and unfreeze translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideFreezeUnfreezeTranslatorProvider;

    /**
     * HTS delete translator.
     */
    Provider<DeleteTranslator> deleteTranslatorProvider;

    /**
     * Module-wrapped delete translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideDeleteTranslatorProvider;

    /**
     * Token expiry translator.
     */
    Provider<TokenExpiryTranslator> tokenExpiryTranslatorProvider;

    /**
     * Module-wrapped token expiry translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideTokenExpiryTranslatorProvider;

    /**
     * Custom fees query translator.
     */
    Provider<TokenCustomFeesTranslator> tokenCustomFeesTranslatorProvider;

    /**
     * Module-wrapped custom fees query translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideTokenCustomFeesTranslatorProvider;

    /**
     * The imported, unsuffixed UpdateDecoder from the 0x167 package. Update-expiry here and the
     * 0x167 update-keys and update translators in initialize7 share this one decoder.
     */
    Provider<UpdateDecoder> updateDecoderProvider;

    /**
     * Update-expiry translator.
     */
    Provider<UpdateExpiryTranslator> updateExpiryTranslatorProvider;

    /**
     * Module-wrapped update-expiry translator.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideUpdateExpiryTranslatorProvider;

    /**
     * Decoder for the custom fee update translator built at the start of initialize6.
     */
    Provider<UpdateTokenCustomFeesDecoder> updateTokenCustomFeesDecoderProvider;

    /**
     * Continues the HTS translators from wipe to update-expiry, then leaves the custom fee update
     * decoder for initialize6.
     */
    private void initialize5(InstantSource instantSourceParam,
        SignatureVerifier signatureVerifierParam, VerificationStrategies verificationStrategiesParam,
        Supplier<List<ActionSidecarContentTracer>> addOnTracersParam, ContractMetrics contractMetricsParam,
        SystemContractMethodRegistry systemContractMethodRegistryParam, Set<Operation> customOpsParam,
        EntityIdFactory entityIdFactoryParam, NativeLibVerifier nativeLibVerifierParam) {
      // Reads the wipe decoder from initialize4's last line.
      this.wipeTranslatorProvider = DoubleCheck.provider(WipeTranslator_Factory.create(wipeDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped wipe translator.
      this.provideWipeTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideWipeTranslatorFactory.create(wipeTranslatorProvider));
      // Is-frozen translator.
      this.isFrozenTranslatorProvider = DoubleCheck.provider(IsFrozenTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped is-frozen translator.
      this.provideIsFrozenTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideIsFrozenTranslatorFactory.create(isFrozenTranslatorProvider));
      // Is-KYC translator.
      this.isKycTranslatorProvider = DoubleCheck.provider(IsKycTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped is-KYC translator.
      this.provideIsKycTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideIsKycTranslatorFactory.create(isKycTranslatorProvider));
      // Is-token translator.
      this.isTokenTranslatorProvider = DoubleCheck.provider(IsTokenTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped is-token translator.
      this.provideIsTokenTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideIsTokenTranslatorFactory.create(isTokenTranslatorProvider));
      // Default freeze status translator.
      this.defaultFreezeStatusTranslatorProvider = DoubleCheck.provider(DefaultFreezeStatusTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped default freeze status translator.
      this.provideDefaultFreezeStatusTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideDefaultFreezeStatusTranslatorFactory.create(defaultFreezeStatusTranslatorProvider));
      // Default KYC status translator.
      this.defaultKycStatusTranslatorProvider = DoubleCheck.provider(DefaultKycStatusTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped default KYC status translator.
      this.provideDefaultKycStatusTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideDefaultKycStatusTranslatorFactory.create(defaultKycStatusTranslatorProvider));
      // Decoder for the freeze translator on the next line.
      this.freezeUnfreezeDecoderProvider = DoubleCheck.provider(FreezeUnfreezeDecoder_Factory.create());
      // Freeze and unfreeze translator, built on the decoder above.
      this.freezeUnfreezeTranslatorProvider = DoubleCheck.provider(FreezeUnfreezeTranslator_Factory.create(freezeUnfreezeDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped freeze and unfreeze translator.
      this.provideFreezeUnfreezeTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideFreezeUnfreezeTranslatorFactory.create(freezeUnfreezeTranslatorProvider));
      // Delete translator.
      this.deleteTranslatorProvider = DoubleCheck.provider(DeleteTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped delete translator.
      this.provideDeleteTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideDeleteTranslatorFactory.create(deleteTranslatorProvider));
      // Token expiry translator.
      this.tokenExpiryTranslatorProvider = DoubleCheck.provider(TokenExpiryTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped token expiry translator.
      this.provideTokenExpiryTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideTokenExpiryTranslatorFactory.create(tokenExpiryTranslatorProvider));
      // Custom fees query translator.
      this.tokenCustomFeesTranslatorProvider = DoubleCheck.provider(TokenCustomFeesTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped custom fees query translator.
      this.provideTokenCustomFeesTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideTokenCustomFeesTranslatorFactory.create(tokenCustomFeesTranslatorProvider));
      // The 0x167 decoder. initialize7 reuses this field for two 0x167 translators, so it has to
      // be assigned in this step or earlier.
      this.updateDecoderProvider = DoubleCheck.provider(UpdateDecoder_Factory.create());
      // Update-expiry decodes through the shared 0x167 decoder assigned on the line above.
      this.updateExpiryTranslatorProvider = DoubleCheck.provider(UpdateExpiryTranslator_Factory.create(updateDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped update-expiry translator.
      this.provideUpdateExpiryTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideUpdateExpiryTranslatorFactory.create(updateExpiryTranslatorProvider));
      // Assigned last; initialize6 opens by building the custom fee update translator on it.
      this.updateTokenCustomFeesDecoderProvider = DoubleCheck.provider(UpdateTokenCustomFeesDecoder_Factory.create());
    }

        /**
         * Custom fee update translator.
         */
        Provider<UpdateTokenCustomFeesTranslator> updateTokenCustomFeesTranslatorProvider;

        /**
         * Module-wrapped custom fee update translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideUpdateTokenCustomFeesTranslatorProvider;

        /**
         * Decoder used only by the airdrop translator.
         */
        Provider<TokenAirdropDecoder> tokenAirdropDecoderProvider;

        /**
         * Airdrop translator.
         */
        Provider<TokenAirdropTranslator> tokenAirdropTranslatorProvider;

        /**
         * Module-wrapped airdrop translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideTokenAirdropTranslatorProvider;

        /**
         * Decoder used only by the claim-airdrop translator.
         */
        Provider<TokenClaimAirdropDecoder> tokenClaimAirdropDecoderProvider;

        /**
         * Claim-airdrop translator.
         */
        Provider<TokenClaimAirdropTranslator> tokenClaimAirdropTranslatorProvider;

        /**
         * Holds the claim-airdrop translator returned by the module's claim method. The field name
         * ends in DecoderProvider, but its value is a CallTranslator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideTokenClaimAirdropDecoderProvider;

        /**
         * Cancel-airdrop translator; its decoder has no field of its own.
         */
        Provider<TokenCancelAirdropTranslator> tokenCancelAirdropTranslatorProvider;

        /**
         * Module-wrapped cancel-airdrop translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideTokenCancelAirdropTranslatorProvider;

        /**
         * Decoder used only by the reject-tokens translator.
         */
        Provider<RejectTokensDecoder> rejectTokensDecoderProvider;

        /**
         * Reject-tokens translator.
         */
        Provider<RejectTokensTranslator> rejectTokensTranslatorProvider;

        /**
         * Module-wrapped reject-tokens translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideTokenRejectsTranslatorProvider;

        /**
         * The imported 0x16c token type translator; its 0x167 twin ends in 2.
         */
        Provider<TokenTypeTranslator> tokenTypeTranslatorProvider;

        /**
         * 0x16c module-wrapped token type translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideTokenTypeTranslatorProvider;

        /**
         * The imported 0x16c create decoder, distinct from createDecoderProvider2.
         */
        Provider<CreateDecoder> createDecoderProvider;

        /**
         * 0x16c create translator.
         */
        Provider<CreateTranslator> createTranslatorProvider;

        /**
         * 0x16c module-wrapped create translator.
         */
        Provider<CallTranslator<HtsCallAttempt>> provideCreateTranslatorProvider;

        // Wires the providers for the HTS system contract translators and decoders.
        private void initialize6(InstantSource instantSourceParam, SignatureVerifier signatureVerifierParam,
                VerificationStrategies verificationStrategiesParam,
                Supplier<List<ActionSidecarContentTracer>> addOnTracersParam, ContractMetrics contractMetricsParam,
                SystemContractMethodRegistry systemContractMethodRegistryParam, Set<Operation> customOpsParam,
                EntityIdFactory entityIdFactoryParam, NativeLibVerifier nativeLibVerifierParam) {
            // Reads the decoder assigned at the end of initialize5.
            this.updateTokenCustomFeesTranslatorProvider = DoubleCheck.provider(UpdateTokenCustomFeesTranslator_Factory.create(updateTokenCustomFeesDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped custom fee update translator.
            this.provideUpdateTokenCustomFeesTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideUpdateTokenCustomFeesTranslatorFactory.create(updateTokenCustomFeesTranslatorProvider));
            // Decoder for the airdrop translator on the next line.
            this.tokenAirdropDecoderProvider = DoubleCheck.provider(TokenAirdropDecoder_Factory.create());
            // Airdrop translator, built on the decoder above.
            this.tokenAirdropTranslatorProvider = DoubleCheck.provider(TokenAirdropTranslator_Factory.create(tokenAirdropDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped airdrop translator.
            this.provideTokenAirdropTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideTokenAirdropTranslatorFactory.create(tokenAirdropTranslatorProvider));
            // Decoder for the claim-airdrop translator on the next line.
            this.tokenClaimAirdropDecoderProvider = DoubleCheck.provider(TokenClaimAirdropDecoder_Factory.create());
            // Claim-airdrop translator, built on the decoder above.
            this.tokenClaimAirdropTranslatorProvider = DoubleCheck.provider(TokenClaimAirdropTranslator_Factory.create(tokenClaimAirdropDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // Passes the claim-airdrop translator, not a decoder, despite the decoder wording in
            // both the module method and the field.
            this.provideTokenClaimAirdropDecoderProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideTokenClaimAirdropDecoderFactory.create(tokenClaimAirdropTranslatorProvider));
            // The cancel-airdrop decoder factory is passed inline, unmemoized and without a field.
            // The translator around it is memoized, so the decoder is requested when that one
            // translator is built.
            this.tokenCancelAirdropTranslatorProvider = DoubleCheck.provider(TokenCancelAirdropTranslator_Factory.create(TokenCancelAirdropDecoder_Factory.create(), systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped cancel-airdrop translator.
            this.provideTokenCancelAirdropTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideTokenCancelAirdropTranslatorFactory.create(tokenCancelAirdropTranslatorProvider));
            // Decoder for the reject-tokens translator on the next line.
            this.rejectTokensDecoderProvider = DoubleCheck.provider(RejectTokensDecoder_Factory.create());
            // Reject-tokens translator, built on the decoder above.
            this.rejectTokensTranslatorProvider = DoubleCheck.provider(RejectTokensTranslator_Factory.create(rejectTokensDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // Module-wrapped reject-tokens translator.
            this.provideTokenRejectsTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideTokenRejectsTranslatorFactory.create(rejectTokensTranslatorProvider));
            // From here on the translators come from the 0x16c packages and are wrapped through
            // the Hts0x16c module rather than the plain HTS module.
            this.tokenTypeTranslatorProvider = DoubleCheck.provider(TokenTypeTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
            // 0x16c module-wrapped token type translator.
            this.provideTokenTypeTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideTokenTypeTranslatorFactory.create(tokenTypeTranslatorProvider));
            // 0x16c create decoder.
            this.createDecoderProvider = DoubleCheck.provider(CreateDecoder_Factory.create());
            // 0x16c create translator, built on the decoder above.
            this.createTranslatorProvider = DoubleCheck.provider(CreateTranslator_Factory.create(createDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
            // 0x16c module-wrapped create translator.
            this.provideCreateTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideCreateTranslatorFactory.create(createTranslatorProvider));
            // The 0x16c UpdateDecoder, named in full. It feeds the three 0x16c translators that
            // follow, so they share one decoder instance.
            this.updateDecoderProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateDecoder_Factory.create());
            // First of the three users of the 0x16c decoder.
            this.updateKeysTranslatorProvider = DoubleCheck.provider(UpdateKeysTranslator_Factory.create(updateDecoderProvider2, systemContractMethodRegistryProvider, contractMetricsProvider));
            // 0x16c module-wrapped update-keys translator.
            this.provideUpdateKeysTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideUpdateKeysTranslatorFactory.create(updateKeysTranslatorProvider));
            // Second user of the 0x16c decoder.
            this.updateTranslatorProvider = DoubleCheck.provider(UpdateTranslator_Factory.create(updateDecoderProvider2, systemContractMethodRegistryProvider, contractMetricsProvider));
            // 0x16c module-wrapped update translator.
            this.provideUpdateTokenCommonTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideUpdateTokenCommonTranslatorFactory.create(updateTranslatorProvider));
            // Third user of the 0x16c decoder.
            this.updateNFTsMetadataTranslatorProvider = DoubleCheck.provider(UpdateNFTsMetadataTranslator_Factory.create(updateDecoderProvider2, systemContractMethodRegistryProvider, contractMetricsProvider));
            // Last of the 0x16c update translators, the forty-second HTS set entry.
            this.provideUpdateNFTsMetadataTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideUpdateNFTsMetadataTranslatorFactory.create(updateNFTsMetadataTranslatorProvider));
        }

    /**
     * Wires the providers of the 0x16c and 0x167 HTS token info, key, type, create and update translators.
     */
    private void initialize7(InstantSource instantSource, SignatureVerifier signatureVerifier,
        VerificationStrategies verificationStrategies,
        Supplier<List<ActionSidecarContentTracer>> addOnTracersSupplier,
        ContractMetrics contractMetrics, SystemContractMethodRegistry systemContractMethodRegistry,
        Set<Operation> ops, EntityIdFactory idFactory, NativeLibVerifier nativeLibVerifier) {
      // Assigned without DoubleCheck. The memoized wrapper on the next line is its only reader, so
      // the fungible info translator is still built once.
      this.fungibleTokenInfoTranslatorProvider = FungibleTokenInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider);
      // 0x16c module-wrapped fungible info translator.
      this.provideFungibleTokenInfoTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideFungibleTokenInfoTranslatorFactory.create(fungibleTokenInfoTranslatorProvider));
      // Same pattern: not memoized, but read only by the memoized wrapper below.
      this.nftTokenInfoTranslatorProvider = NftTokenInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider);
      // 0x16c module-wrapped non-fungible info translator.
      this.provideNonFungibleTokenInfoTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideNonFungibleTokenInfoTranslatorFactory.create(nftTokenInfoTranslatorProvider));
      // Same pattern again for the 0x16c token info translator.
      this.tokenInfoTranslatorProvider = TokenInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider);
      // 0x16c module-wrapped token info translator.
      this.provideTokenInfoTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideTokenInfoTranslatorFactory.create(tokenInfoTranslatorProvider));
      // Unlike the three info translators above, the token key translator is memoized directly.
      this.tokenKeyTranslatorProvider = DoubleCheck.provider(TokenKeyTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // 0x16c module-wrapped token key translator.
      this.provideTokenKeyTranslatorProvider = DoubleCheck.provider(Hts0x16cTranslatorsModule_ProvideTokenKeyTranslatorFactory.create(tokenKeyTranslatorProvider));
      // The 0x167 info translators are written with full package names, since the 0x16c classes
      // hold the short imported names.
      this.fungibleTokenInfoTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.fungibletokeninfo.address_0x167.FungibleTokenInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // 0x167 module-wrapped fungible info translator, built through the Hts0x167 module.
      this.provideFungibleTokenInfoTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideFungibleTokenInfoTranslatorFactory.create(fungibleTokenInfoTranslatorProvider2));
      // 0x167 non-fungible info translator, memoized directly.
      this.nftTokenInfoTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.nfttokeninfo.address_0x167.NftTokenInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // 0x167 module-wrapped non-fungible info translator.
      this.provideNonFungibleTokenInfoTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideNonFungibleTokenInfoTranslatorFactory.create(nftTokenInfoTranslatorProvider2));
      // Not memoized, like its 0x16c twin; the wrapper below is its only reader.
      this.tokenInfoTranslatorProvider2 = com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokeninfo.address_0x167.TokenInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider);
      // 0x167 module-wrapped token info translator.
      this.provideTokenInfoTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideTokenInfoTranslatorFactory.create(tokenInfoTranslatorProvider2));
      // 0x167 token key translator, memoized directly.
      this.tokenKeyTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenkey.address_0x167.TokenKeyTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // 0x167 module-wrapped token key translator.
      this.provideTokenKeyTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideTokenKeyTranslatorFactory.create(tokenKeyTranslatorProvider2));
      // 0x167 token type translator.
      this.tokenTypeTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokentype.address_0x167.TokenTypeTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // 0x167 module-wrapped token type translator.
      this.provideTokenTypeTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideTokenTypeTranslatorFactory.create(tokenTypeTranslatorProvider2));
      // Separate 0x167 create decoder; the 0x16c create translator keeps its own.
      this.createDecoderProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x167.CreateDecoder_Factory.create());
      // 0x167 create translator, built on the decoder above.
      this.createTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x167.CreateTranslator_Factory.create(createDecoderProvider2, systemContractMethodRegistryProvider, contractMetricsProvider));
      // 0x167 module-wrapped create translator.
      this.provideCreateTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideCreateTranslatorFactory.create(createTranslatorProvider2));
      // Takes updateDecoderProvider, the 0x167 decoder from initialize5, and not the 0x16c
      // decoderProvider2 from initialize6.
      this.updateKeysTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateKeysTranslator_Factory.create(updateDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      // 0x167 module-wrapped update-keys translator.
      this.provideUpdateKeysTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideUpdateKeysTranslatorFactory.create(updateKeysTranslatorProvider2));
      // Second 0x167 reader of the shared 0x167 decoder.
      this.updateTranslatorProvider2 = DoubleCheck.provider(com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateTranslator_Factory.create(updateDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      // Last of the 0x167 translators; initialize8 then collects all of them into the HTS set.
      this.provideUpdateTokenCommonTranslatorProvider2 = DoubleCheck.provider(Hts0x167TranslatorsModule_ProvideUpdateTokenCommonTranslatorFactory.create(updateTranslatorProvider2));
    }

    // Builds the HTS and HSS translator sets, the scheduling translators and the system contract providers.
    private void initialize8(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // builder(54, 0) lists 54 single providers and no collection providers. Both the 0x16c and
      // 0x167 providers are added, and since both share the CallTranslator<HtsCallAttempt> type
      // they end up side by side in one set.
      this.namedSetOfCallTranslatorOfHtsCallAttemptProvider = SetFactory.<CallTranslator<HtsCallAttempt>>builder(54, 0).addProvider(provideAssociationsTranslatorProvider).addProvider(provideIsAssociatedTranslatorProvider).addProvider(provideErc20TransfersTranslatorProvider).addProvider(provideErc721TransferFromTranslatorProvider).addProvider(provideClassicTransfersTranslatorProvider).addProvider(provideMintTranslatorProvider).addProvider(provideBurnTranslatorProvider).addProvider(provideBalanceOfTranslatorProvider).addProvider(provideIsApprovedForAllTranslatorProvider).addProvider(provideNameTranslatorProvider).addProvider(provideSymbolTranslatorProvider).addProvider(provideTotalSupplyTranslatorProvider).addProvider(provideOwnerOfTranslatorProvider).addProvider(provideSetApprovalForAllTranslatorProvider).addProvider(provideDecimalsTranslatorProvider).addProvider(provideTokenUriTranslatorProvider).addProvider(provideGetAllowanceTranslatorProvider).addProvider(provideGrantApprovalProvider).addProvider(providePausesTranslatorProvider).addProvider(provideGrantRevokeKycTranslatorProvider).addProvider(provideGetApprovedTranslatorProvider).addProvider(provideWipeTranslatorProvider).addProvider(provideIsFrozenTranslatorProvider).addProvider(provideIsKycTranslatorProvider).addProvider(provideIsTokenTranslatorProvider).addProvider(provideDefaultFreezeStatusTranslatorProvider).addProvider(provideDefaultKycStatusTranslatorProvider).addProvider(provideFreezeUnfreezeTranslatorProvider).addProvider(provideDeleteTranslatorProvider).addProvider(provideTokenExpiryTranslatorProvider).addProvider(provideTokenCustomFeesTranslatorProvider).addProvider(provideUpdateExpiryTranslatorProvider).addProvider(provideUpdateTokenCustomFeesTranslatorProvider).addProvider(provideTokenAirdropTranslatorProvider).addProvider(provideTokenClaimAirdropDecoderProvider).addProvider(provideTokenCancelAirdropTranslatorProvider).addProvider(provideTokenRejectsTranslatorProvider).addProvider(provideTokenTypeTranslatorProvider).addProvider(provideCreateTranslatorProvider).addProvider(provideUpdateKeysTranslatorProvider).addProvider(provideUpdateTokenCommonTranslatorProvider).addProvider(provideUpdateNFTsMetadataTranslatorProvider).addProvider(provideFungibleTokenInfoTranslatorProvider).addProvider(provideNonFungibleTokenInfoTranslatorProvider).addProvider(provideTokenInfoTranslatorProvider).addProvider(provideTokenKeyTranslatorProvider).addProvider(provideTokenTypeTranslatorProvider2).addProvider(provideCreateTranslatorProvider2).addProvider(provideUpdateKeysTranslatorProvider2).addProvider(provideUpdateTokenCommonTranslatorProvider2).addProvider(provideFungibleTokenInfoTranslatorProvider2).addProvider(provideNonFungibleTokenInfoTranslatorProvider2).addProvider(provideTokenInfoTranslatorProvider2).addProvider(provideTokenKeyTranslatorProvider2).build();
      // Memoized list made from the set above, served by htsCallTranslators().
      this.provideCallAttemptTranslatorsProvider2 = DoubleCheck.provider(HtsTranslatorsModule_ProvideCallAttemptTranslatorsFactory.create(namedSetOfCallTranslatorOfHtsCallAttemptProvider));
      // The HTS call factory takes synthetic ids, address checks, verification strategies, the HTS
      // list and the registry. Unlike the HAS and HSS call factories in initialize9, it takes no
      // signature verifier.
      this.htsCallFactoryProvider = DoubleCheck.provider(HtsCallFactory_Factory.create(syntheticIdsProvider, callAddressChecksProvider, verificationStrategiesProvider, provideCallAttemptTranslatorsProvider2, systemContractMethodRegistryProvider));
      // Takes the HTS call factory from the line above, which is why the HSS translators are wired
      // here and not beside the sign-schedule translator in initialize2.
      this.scheduleNativeTranslatorProvider = DoubleCheck.provider(ScheduleNativeTranslator_Factory.create(htsCallFactoryProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped schedule-native translator.
      this.provideScheduleNativeTranslatorProvider = DoubleCheck.provider(HssTranslatorsModule_ProvideScheduleNativeTranslatorFactory.create(scheduleNativeTranslatorProvider));
      // Scheduled-info translator.
      this.getScheduledInfoTranslatorProvider = DoubleCheck.provider(GetScheduledInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped scheduled-info translator.
      this.provideGetScheduledInfoTranslatorProvider = DoubleCheck.provider(HssTranslatorsModule_ProvideGetScheduledInfoTranslatorFactory.create(getScheduledInfoTranslatorProvider));
      // Decoder for the schedule-call translator on the next line.
      this.scheduleCallDecoderProvider = DoubleCheck.provider(ScheduleCallDecoder_Factory.create());
      // Schedule-call translator, built on the decoder above.
      this.scheduleCallTranslatorProvider = DoubleCheck.provider(ScheduleCallTranslator_Factory.create(scheduleCallDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped schedule-call translator.
      this.provideScheduleCallTranslatorProvider = DoubleCheck.provider(HssTranslatorsModule_ProvideScheduleCallTranslatorFactory.create(scheduleCallTranslatorProvider));
      // Delete-schedule translator.
      this.deleteScheduleTranslatorProvider = DoubleCheck.provider(DeleteScheduleTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped delete-schedule translator.
      this.provideDeleteScheduleTranslatorProvider = DoubleCheck.provider(HssTranslatorsModule_ProvideDeleteScheduleTranslatorFactory.create(deleteScheduleTranslatorProvider));
      // Schedule-capacity translator.
      this.hasScheduleCapacityTranslatorProvider = DoubleCheck.provider(HasScheduleCapacityTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Module-wrapped schedule-capacity translator.
      this.provideHasScheduleCapacityTranslatorProvider = DoubleCheck.provider(HssTranslatorsModule_ProvideHasScheduleCapacityTranslatorFactory.create(hasScheduleCapacityTranslatorProvider));
      // Six entries: the sign-schedule translator from initialize2 followed by the five assigned
      // above.
      this.namedSetOfCallTranslatorOfHssCallAttemptProvider = SetFactory.<CallTranslator<HssCallAttempt>>builder(6, 0).addProvider(provideSignScheduleTranslatorProvider).addProvider(provideScheduleNativeTranslatorProvider).addProvider(provideGetScheduledInfoTranslatorProvider).addProvider(provideScheduleCallTranslatorProvider).addProvider(provideDeleteScheduleTranslatorProvider).addProvider(provideHasScheduleCapacityTranslatorProvider).build();
      // Memoized HSS list, read by the HSS call factory and served by hssCallTranslators().
      this.provideCallAttemptTranslatorsProvider3 = DoubleCheck.provider(HssTranslatorsModule_ProvideCallAttemptTranslatorsFactory.create(namedSetOfCallTranslatorOfHssCallAttemptProvider));
      // The raw cast wraps the loader factory in DoubleCheck despite its generic type; one loader
      // serves the component.
      this.assetsLoaderProvider = DoubleCheck.provider((Provider) AssetsLoader_Factory.create());
      // One price table per root, later read by every transaction's and query's system contract
      // gas calculator.
      this.canonicalDispatchPricesProvider = DoubleCheck.provider(CanonicalDispatchPrices_Factory.create(assetsLoaderProvider));
      // createNullable accepts the optional supplier, which create() never checked. A null
      // supplier makes this provider return null to every ContextTransactionProcessor.
      this.addOnTracersProvider = InstanceFactory.createNullable(addOnTracersParam);
      // One code factory for all create operations, processors and children's frame state
      // factories.
      this.provideCodeFactoryProvider = DoubleCheck.provider(ProcessorModule_ProvideCodeFactoryFactory.create());
      // Iterable storage manager, built with no inputs.
      this.iterableStorageManagerProvider = DoubleCheck.provider(IterableStorageManager_Factory.create());
      // Frame builder, built with no inputs and shared by all nine processors.
      this.frameBuilderProvider = DoubleCheck.provider(FrameBuilder_Factory.create());
      // Frame runner, built on the gas calculator and entity id factory.
      this.frameRunnerProvider = DoubleCheck.provider(FrameRunner_Factory.create(customGasCalculatorProvider, entityIdFactoryProvider));
      // Takes the gas calculator, the HTS call factory and the metrics.
      this.htsSystemContractProvider = DoubleCheck.provider(HtsSystemContract_Factory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, htsCallFactoryProvider, contractMetricsProvider));
      // Assigned without DoubleCheck. Its one reader, the memoized system contract map in
      // initialize9, requests it once.
      this.exchangeRateSystemContractProvider = ExchangeRateSystemContract_Factory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);
    }

    // Wires the system contracts, v030 address checks and feature flags, and the v030 EVM operations.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize9(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // PRNG system contract, built on the gas calculator alone.
      this.prngSystemContractProvider = DoubleCheck.provider(PrngSystemContract_Factory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // Assigned before the two call factories below, which are its only readers.
      this.signatureVerifierProvider = InstanceFactory.create(signatureVerifierParam);
      // HAS call factory, built on the unsuffixed HAS list from initialize2 and the signature
      // verifier.
      this.hasCallFactoryProvider = DoubleCheck.provider(HasCallFactory_Factory.create(syntheticIdsProvider, callAddressChecksProvider, verificationStrategiesProvider, signatureVerifierProvider, provideCallAttemptTranslatorsProvider, systemContractMethodRegistryProvider));
      // HAS system contract.
      this.hasSystemContractProvider = DoubleCheck.provider(HasSystemContract_Factory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, hasCallFactoryProvider, contractMetricsProvider));
      // HSS call factory, built on the suffix-3 HSS list from initialize8.
      this.hssCallFactoryProvider = DoubleCheck.provider(HssCallFactory_Factory.create(syntheticIdsProvider, callAddressChecksProvider, verificationStrategiesProvider, signatureVerifierProvider, provideCallAttemptTranslatorsProvider3, systemContractMethodRegistryProvider));
      // HSS system contract.
      this.hssSystemContractProvider = DoubleCheck.provider(HssSystemContract_Factory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, hssCallFactoryProvider, contractMetricsProvider));
      // Collects the five system contracts into the address map, the value both address-check
      // classes and all nine message call processors read.
      this.provideEvnoviaSystemContractsProvider = DoubleCheck.provider(ProcessorModule_ProvideEvnoviaSystemContractsFactory.create(htsSystemContractProvider, exchangeRateSystemContractProvider, prngSystemContractProvider, hasSystemContractProvider, hssSystemContractProvider));
      // v030 address checks take only the system contract map; the v038 checks later add the
      // entity id factory.
      this.version030AddressChecksProvider = DoubleCheck.provider(Version030AddressChecks_Factory.create(provideEvnoviaSystemContractsProvider));
      // v030 feature flags, built with no inputs.
      this.version030FeatureFlagsProvider = DoubleCheck.provider(Version030FeatureFlags_Factory.create());
      // Call-family and balance operations take the gas calculator, address checks and flags. They
      // are not memoized, but the memoized v030 EVM requests its operation set once, so each
      // operation is built once for that EVM.
      this.provideBalanceOperationProvider = V030Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider);
      // v030 delegate-call operation.
      this.provideDelegateCallOperationProvider = V030Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider);
      // v030 call-code operation.
      this.provideCallCodeOperationProvider = V030Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider);
      // v030 static-call operation.
      this.provideStaticCallOperationProvider = V030Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider);
      // In v030 the call operation takes address checks before flags, the same order as its
      // call-family siblings; from v034 on, the call factory takes flags first.
      this.provideCallOperationProvider = V030Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider);
      // Chain id needs only the gas calculator.
      this.provideChainIdOperationProvider = V030Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);
      // Create takes the code factory but no flags.
      this.provideCreateOperationProvider = V030Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
      // Create2 takes the flags as well as the code factory.
      this.provideCreate2OperationProvider = V030Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider, provideCodeFactoryProvider);
      // The log operations are memoized and take only the gas calculator.
      this.provideLog0OperationProvider = DoubleCheck.provider(V030Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v030 LOG1 operation.
      this.provideLog1OperationProvider = DoubleCheck.provider(V030Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v030 LOG2 operation.
      this.provideLog2OperationProvider = DoubleCheck.provider(V030Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v030 LOG3 operation.
      this.provideLog3OperationProvider = DoubleCheck.provider(V030Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v030 LOG4 operation.
      this.provideLog4OperationProvider = DoubleCheck.provider(V030Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // Ext-code operations are memoized and take the gas calculator, address checks and flags.
      this.provideExtCodeHashOperationProvider = DoubleCheck.provider(V030Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider));
      // v030 ext-code-size operation.
      this.provideExtCodeSizeOperationProvider = DoubleCheck.provider(V030Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider));
      // v030 ext-code-copy operation; initialize10 completes the v030 set.
      this.provideExtCodeCopyOperationProvider = DoubleCheck.provider(V030Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider));
    }

    /**
     * Wires the v030 self-destruct and storage operations, the v030 operation set, EVM, message call,
     * contract creation and transaction processors, and the first v034 operation providers.
     */
    private void initialize10(
        final InstantSource instantSource,
        final SignatureVerifier signatureVerifier,
        final VerificationStrategies verificationStrategies,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracers,
        final ContractMetrics contractMetrics,
        final SystemContractMethodRegistry systemContractMethodRegistry,
        final Set<Operation> customOps,
        final EntityIdFactory entityIdFactory,
        final NativeLibVerifier nativeLibVerifier) {
      // Self-destruct takes address checks but no flags; raw Provider casts replace the typed
      // casts used elsewhere.
      this.provideSelfDestructOperationProvider = DoubleCheck.provider((Provider) V030Module_ProvideSelfDestructOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030AddressChecksProvider));
      // Storage load and store take the flags but no address checks, and are not memoized.
      this.provideSLoadOperationProvider = V030Module_ProvideSLoadOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030FeatureFlagsProvider);
      // v030 storage store operation.
      this.provideSStoreOperationProvider = V030Module_ProvideSStoreOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030FeatureFlagsProvider);
      // builder(19, 0): v030 has no prev-randao operation, which is why its set has 19 entries
      // while every later version's has 20.
      this.servicesV030SetOfOperationProvider = SetFactory.<Operation>builder(19, 0).addProvider((Provider) provideBalanceOperationProvider).addProvider((Provider) provideDelegateCallOperationProvider).addProvider((Provider) provideCallCodeOperationProvider).addProvider((Provider) provideStaticCallOperationProvider).addProvider((Provider) provideCallOperationProvider).addProvider((Provider) provideChainIdOperationProvider).addProvider((Provider) provideCreateOperationProvider).addProvider((Provider) provideCreate2OperationProvider).addProvider((Provider) provideLog0OperationProvider).addProvider((Provider) provideLog1OperationProvider).addProvider((Provider) provideLog2OperationProvider).addProvider((Provider) provideLog3OperationProvider).addProvider((Provider) provideLog4OperationProvider).addProvider((Provider) provideExtCodeHashOperationProvider).addProvider((Provider) provideExtCodeSizeOperationProvider).addProvider((Provider) provideExtCodeCopyOperationProvider).addProvider((Provider) provideSelfDestructOperationProvider).addProvider((Provider) provideSLoadOperationProvider).addProvider((Provider) provideSStoreOperationProvider).build();
      // One EVM configuration shared by the nine EVMs and the max-code-size rule below.
      this.provideEvmConfigurationProvider = DoubleCheck.provider(ContractServiceModule_ProvideEvmConfigurationFactory.create());
      // The caller's custom operations go to all nine EVMs, next to each version's own set.
      this.customOpsProvider = InstanceFactory.create(customOps);
      // The v030 EVM receives its operation set, the configuration, the gas calculator and the
      // custom operations.
      this.provideEVMProvider = DoubleCheck.provider(V030Module_ProvideEVMFactory.create(servicesV030SetOfOperationProvider, provideEvmConfigurationProvider, (Provider) customGasCalculatorProvider, customOpsProvider));
      // Precompile registry built from the gas calculator alone.
      this.providePrecompileContractRegistryProvider = DoubleCheck.provider(V030Module_ProvidePrecompileContractRegistryFactory.create((Provider) customGasCalculatorProvider));
      // The message call processor combines the EVM, the flags, the address checks, the precompile
      // registry, the system contract map and the metrics.
      this.provideMessageCallProcessorProvider = DoubleCheck.provider(V030Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider, (Provider) version030FeatureFlagsProvider, (Provider) version030AddressChecksProvider, providePrecompileContractRegistryProvider, provideEvnoviaSystemContractsProvider, contractMetricsProvider));
      // The max-code-size rule reads the shared EVM configuration.
      this.provideMaxCodeSizeRuleProvider = DoubleCheck.provider(ProcessorModule_ProvideMaxCodeSizeRuleFactory.create(provideEvmConfigurationProvider));
      // The prefix-code rule takes no inputs.
      this.providePrefixCodeRuleProvider = DoubleCheck.provider(ProcessorModule_ProvidePrefixCodeRuleFactory.create());
      // builder(2, 0): the two rules, shared by all nine creation processors.
      this.setOfContractValidationRuleProvider = SetFactory.<ContractValidationRule>builder(2, 0).addProvider(provideMaxCodeSizeRuleProvider).addProvider(providePrefixCodeRuleProvider).build();
      // v030 creation processor, built on the v030 EVM and the shared rules.
      this.provideContractCreationProcessorProvider = DoubleCheck.provider(V030Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider, setOfContractValidationRuleProvider));
      // Created with the v030 stack, but all nine processors and every transaction's
      // ContextTransactionProcessor read this one gas charging provider.
      this.customGasChargingProvider = DoubleCheck.provider(CustomGasCharging_Factory.create((Provider) customGasCalculatorProvider));
      // v030 transaction processor; it becomes the VERSION_030 entry in both children's maps.
      this.provideTransactionProcessorProvider = DoubleCheck.provider(V030Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider, provideContractCreationProcessorProvider, customGasChargingProvider, (Provider) version030FeatureFlagsProvider, provideCodeFactoryProvider));
      // v034 flags, reused by the whole v038 stack.
      this.version034FeatureFlagsProvider = DoubleCheck.provider(Version034FeatureFlags_Factory.create());
      // The v034 operations keep the v030 address checks; v038 is the first version to switch to
      // the v038 checks.
      this.provideBalanceOperationProvider2 = V034Module_ProvideBalanceOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030AddressChecksProvider, (Provider) version034FeatureFlagsProvider);
      // v034 delegate-call operation.
      this.provideDelegateCallOperationProvider2 = V034Module_ProvideDelegateCallOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030AddressChecksProvider, (Provider) version034FeatureFlagsProvider);
      // v034 call-code operation.
      this.provideCallCodeOperationProvider2 = V034Module_ProvideCallCodeOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030AddressChecksProvider, (Provider) version034FeatureFlagsProvider);
      // v034 static-call operation.
      this.provideStaticCallOperationProvider2 = V034Module_ProvideStaticCallOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030AddressChecksProvider, (Provider) version034FeatureFlagsProvider);
      // This factory takes flags before address checks, the reverse of its call-family siblings.
      // Arguments are matched by position, so the casts must follow the module method's parameter
      // order.
      this.provideCallOperationProvider2 = V034Module_ProvideCallOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version034FeatureFlagsProvider, (Provider) version030AddressChecksProvider);
      // Chain id needs only the gas calculator.
      this.provideChainIdOperationProvider2 = V034Module_ProvideChainIdOperationFactory.create((Provider) customGasCalculatorProvider);
      // v034 create operation.
      this.provideCreateOperationProvider2 = V034Module_ProvideCreateOperationFactory.create((Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
      // v034 create2 operation.
      this.provideCreate2OperationProvider2 = V034Module_ProvideCreate2OperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version034FeatureFlagsProvider, provideCodeFactoryProvider);
      // The remaining v034 operations continue in initialize11.
      this.provideLog0OperationProvider2 = DoubleCheck.provider(V034Module_ProvideLog0OperationFactory.create((Provider) customGasCalculatorProvider));
    }

    // Raw casts widen the concrete providers to the supertypes the module factories expect.
    private void initialize11(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // v034 LOG1 operation.
      this.provideLog1OperationProvider2 = DoubleCheck.provider(V034Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v034 LOG2 operation.
      this.provideLog2OperationProvider2 = DoubleCheck.provider(V034Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v034 LOG3 operation.
      this.provideLog3OperationProvider2 = DoubleCheck.provider(V034Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v034 LOG4 operation.
      this.provideLog4OperationProvider2 = DoubleCheck.provider(V034Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // Ext-code operations for v034, still paired with the v030 address checks.
      this.provideExtCodeHashOperationProvider2 = DoubleCheck.provider(V034Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider));
      // v034 ext-code-size operation.
      this.provideExtCodeSizeOperationProvider2 = DoubleCheck.provider(V034Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider));
      // v034 ext-code-copy operation.
      this.provideExtCodeCopyOperationProvider2 = DoubleCheck.provider(V034Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider));
      // First prev-randao provider, with no suffix even though it belongs to v034.
      this.providePrevRandaoOperationProvider = DoubleCheck.provider(V034Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v034 self-destruct operation.
      this.provideSelfDestructOperationProvider2 = DoubleCheck.provider(V034Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider));
      // v034 storage load operation.
      this.provideSLoadOperationProvider2 = V034Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      // v034 storage store operation.
      this.provideSStoreOperationProvider2 = V034Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      // builder(20, 0): the nineteen operation kinds of v030 plus prev-randao.
      this.servicesV034SetOfOperationProvider = SetFactory.<Operation>builder(20, 0)
          .addProvider(provideBalanceOperationProvider2)
          .addProvider(provideDelegateCallOperationProvider2)
          .addProvider(provideCallCodeOperationProvider2)
          .addProvider(provideStaticCallOperationProvider2)
          .addProvider(provideCallOperationProvider2)
          .addProvider(provideChainIdOperationProvider2)
          .addProvider(provideCreateOperationProvider2)
          .addProvider(provideCreate2OperationProvider2)
          .addProvider(provideLog0OperationProvider2)
          .addProvider(provideLog1OperationProvider2)
          .addProvider(provideLog2OperationProvider2)
          .addProvider(provideLog3OperationProvider2)
          .addProvider(provideLog4OperationProvider2)
          .addProvider(provideExtCodeHashOperationProvider2)
          .addProvider(provideExtCodeSizeOperationProvider2)
          .addProvider(provideExtCodeCopyOperationProvider2)
          .addProvider(providePrevRandaoOperationProvider)
          .addProvider(provideSelfDestructOperationProvider2)
          .addProvider(provideSLoadOperationProvider2)
          .addProvider(provideSStoreOperationProvider2)
          .build();
      // v034 EVM, built on the same configuration and custom operations as v030.
      this.provideEVMProvider2 = DoubleCheck.provider(V034Module_ProvideEVMFactory.create(servicesV034SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, customOpsProvider));
      // v034 precompile registry.
      this.providePrecompileContractRegistryProvider2 = DoubleCheck.provider(V034Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v034 message call processor.
      this.provideMessageCallProcessorProvider2 = DoubleCheck.provider(V034Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider2, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, providePrecompileContractRegistryProvider2, provideEvnoviaSystemContractsProvider, contractMetricsProvider));
      // v034 creation processor, built on the shared validation rules.
      this.provideContractCreationProcessorProvider2 = DoubleCheck.provider(V034Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider2, setOfContractValidationRuleProvider));
      // v034 processor, the VERSION_034 map entry.
      this.provideTransactionProcessorProvider2 = DoubleCheck.provider(V034Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider2, provideContractCreationProcessorProvider2, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider, provideCodeFactoryProvider));
      // v038 address checks also take the entity id factory; every version from v038 through v067
      // uses them.
      this.version038AddressChecksProvider = DoubleCheck.provider(Version038AddressChecks_Factory.create(provideEvnoviaSystemContractsProvider, entityIdFactoryProvider));
      // The v038 operations take the new address checks but keep the v034 flags.
      this.provideBalanceOperationProvider3 = V038Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      // v038 delegate-call operation.
      this.provideDelegateCallOperationProvider3 = V038Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      // v038 call-code operation.
      this.provideCallCodeOperationProvider3 = V038Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      // v038 static-call operation.
      this.provideStaticCallOperationProvider3 = V038Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      // Flags come before address checks here too, matching the v034 call factory's order.
      this.provideCallOperationProvider3 = V038Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider);
      // v038 chain-id operation.
      this.provideChainIdOperationProvider3 = V038Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);
      // v038 create operation; the v038 stack continues in initialize12.
      this.provideCreateOperationProvider3 = V038Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
    }

    // Wires the remaining v0.38 operation, EVM and processor providers, then the v0.46 feature flags and call operations.
    private void initialize12(final InstantSource instantSource,
        final SignatureVerifier signatureVerifier, final VerificationStrategies verificationStrategies,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracers,
        final ContractMetrics contractMetrics,
        final SystemContractMethodRegistry systemContractMethodRegistry, final Set<Operation> customOps,
        final EntityIdFactory entityIdFactory, final NativeLibVerifier nativeLibVerifier) {
      // v038 create2 operation, still on v034 flags.
      this.provideCreate2OperationProvider3 = V038Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider, provideCodeFactoryProvider);
      // v038 LOG0 operation.
      this.provideLog0OperationProvider3 = DoubleCheck.provider(V038Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v038 LOG1 operation.
      this.provideLog1OperationProvider3 = DoubleCheck.provider(V038Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v038 LOG2 operation.
      this.provideLog2OperationProvider3 = DoubleCheck.provider(V038Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v038 LOG3 operation.
      this.provideLog3OperationProvider3 = DoubleCheck.provider(V038Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v038 LOG4 operation.
      this.provideLog4OperationProvider3 = DoubleCheck.provider(V038Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v038 ext-code-hash operation.
      this.provideExtCodeHashOperationProvider3 = DoubleCheck.provider(V038Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider));
      // v038 ext-code-size operation.
      this.provideExtCodeSizeOperationProvider3 = DoubleCheck.provider(V038Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider));
      // v038 ext-code-copy operation.
      this.provideExtCodeCopyOperationProvider3 = DoubleCheck.provider(V038Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider));
      // The prev-randao numbering lags by one: this suffix 2 provider belongs to v038, whose other
      // operations end in 3.
      this.providePrevRandaoOperationProvider2 = DoubleCheck.provider(V038Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v038 self-destruct operation.
      this.provideSelfDestructOperationProvider3 = DoubleCheck.provider(V038Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider));
      // v038 storage load operation.
      this.provideSLoadOperationProvider3 = V038Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      // v038 storage store operation.
      this.provideSStoreOperationProvider3 = V038Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      // Twenty v038 operations.
      this.servicesV038SetOfOperationProvider = (Provider) SetFactory.builder(20, 0).addProvider(provideBalanceOperationProvider3).addProvider(provideDelegateCallOperationProvider3).addProvider(provideCallCodeOperationProvider3).addProvider(provideStaticCallOperationProvider3).addProvider(provideCallOperationProvider3).addProvider(provideChainIdOperationProvider3).addProvider(provideCreateOperationProvider3).addProvider(provideCreate2OperationProvider3).addProvider(provideLog0OperationProvider3).addProvider(provideLog1OperationProvider3).addProvider(provideLog2OperationProvider3).addProvider(provideLog3OperationProvider3).addProvider(provideLog4OperationProvider3).addProvider(provideExtCodeHashOperationProvider3).addProvider(provideExtCodeSizeOperationProvider3).addProvider(provideExtCodeCopyOperationProvider3).addProvider(providePrevRandaoOperationProvider2).addProvider(provideSelfDestructOperationProvider3).addProvider(provideSLoadOperationProvider3).addProvider(provideSStoreOperationProvider3).build();
      // v038 EVM.
      this.provideEVMProvider3 = DoubleCheck.provider(V038Module_ProvideEVMFactory.create(servicesV038SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, customOpsProvider));
      // v038 precompile registry.
      this.providePrecompileContractRegistryProvider3 = DoubleCheck.provider(V038Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v038 message call processor.
      this.provideMessageCallProcessorProvider3 = DoubleCheck.provider(V038Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider3, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, providePrecompileContractRegistryProvider3, provideEvnoviaSystemContractsProvider, contractMetricsProvider));
      // v038 creation processor.
      this.provideContractCreationProcessorProvider3 = DoubleCheck.provider(V038Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider3, setOfContractValidationRuleProvider));
      // The v038 processor is built with the v034 flags, the VERSION_038 map entry.
      this.provideTransactionProcessorProvider3 = DoubleCheck.provider(V038Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider3, provideContractCreationProcessorProvider3, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider, provideCodeFactoryProvider));
      // v046 feature flags, the first new flags class since v034.
      this.version046FeatureFlagsProvider = DoubleCheck.provider(Version046FeatureFlags_Factory.create());
      // The v046 operations pair the v046 flags with the v038 address checks.
      this.provideBalanceOperationProvider4 = V046Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider);
      // v046 delegate-call operation.
      this.provideDelegateCallOperationProvider4 = V046Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider);
      // v046 call-code operation.
      this.provideCallCodeOperationProvider4 = V046Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider);
      // v046 static-call operation.
      this.provideStaticCallOperationProvider4 = V046Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider);
      // v046 call operation; the rest of the v046 stack continues in initialize13.
      this.provideCallOperationProvider4 = V046Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider);
    }

    // Wires the v0.46 operations, EVM and processors, then the first v0.50 operation providers
    private void initialize13(final InstantSource instantSource,
          final SignatureVerifier signatureVerifier,
          final VerificationStrategies verificationStrategies,
          final Supplier<List<ActionSidecarContentTracer>> addOnTracers,
          final ContractMetrics contractMetrics,
          final SystemContractMethodRegistry systemContractMethodRegistry,
          final Set<Operation> customOps, final EntityIdFactory entityIdFactory,
          final NativeLibVerifier nativeLibVerifier) {
      // v046 chain-id operation.
      this.provideChainIdOperationProvider4 = V046Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);
      // v046 create operation.
      this.provideCreateOperationProvider4 = V046Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
      // v046 create2 operation.
      this.provideCreate2OperationProvider4 = V046Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider, provideCodeFactoryProvider);
      // v046 LOG0 operation.
      this.provideLog0OperationProvider4 = DoubleCheck.provider(V046Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v046 LOG1 operation.
      this.provideLog1OperationProvider4 = DoubleCheck.provider(V046Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v046 LOG2 operation.
      this.provideLog2OperationProvider4 = DoubleCheck.provider(V046Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v046 LOG3 operation.
      this.provideLog3OperationProvider4 = DoubleCheck.provider(V046Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v046 LOG4 operation.
      this.provideLog4OperationProvider4 = DoubleCheck.provider(V046Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v046 ext-code-hash operation.
      this.provideExtCodeHashOperationProvider4 = DoubleCheck.provider(V046Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider));
      // v046 ext-code-size operation.
      this.provideExtCodeSizeOperationProvider4 = DoubleCheck.provider(V046Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider));
      // v046 ext-code-copy operation.
      this.provideExtCodeCopyOperationProvider4 = DoubleCheck.provider(V046Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider));
      // v046 prev-randao operation, suffix 3.
      this.providePrevRandaoOperationProvider3 = DoubleCheck.provider(V046Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v046 self-destruct operation.
      this.provideSelfDestructOperationProvider4 = DoubleCheck.provider(V046Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider));
      // v046 storage load operation.
      this.provideSLoadOperationProvider4 = V046Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider);
      // v046 storage store operation.
      this.provideSStoreOperationProvider4 = V046Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider);
      // Twenty v046 operations.
      this.servicesV046SetOfOperationProvider = (Provider) SetFactory.builder(20, 0).addProvider(provideBalanceOperationProvider4).addProvider(provideDelegateCallOperationProvider4).addProvider(provideCallCodeOperationProvider4).addProvider(provideStaticCallOperationProvider4).addProvider(provideCallOperationProvider4).addProvider(provideChainIdOperationProvider4).addProvider(provideCreateOperationProvider4).addProvider(provideCreate2OperationProvider4).addProvider(provideLog0OperationProvider4).addProvider(provideLog1OperationProvider4).addProvider(provideLog2OperationProvider4).addProvider(provideLog3OperationProvider4).addProvider(provideLog4OperationProvider4).addProvider(provideExtCodeHashOperationProvider4).addProvider(provideExtCodeSizeOperationProvider4).addProvider(provideExtCodeCopyOperationProvider4).addProvider(providePrevRandaoOperationProvider3).addProvider(provideSelfDestructOperationProvider4).addProvider(provideSLoadOperationProvider4).addProvider(provideSStoreOperationProvider4).build();
      // v046 EVM.
      this.provideEVMProvider4 = DoubleCheck.provider(V046Module_ProvideEVMFactory.create(servicesV046SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, customOpsProvider));
      // v046 precompile registry.
      this.providePrecompileContractRegistryProvider4 = DoubleCheck.provider(V046Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v046 message call processor.
      this.provideMessageCallProcessorProvider4 = DoubleCheck.provider(V046Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider4, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, providePrecompileContractRegistryProvider4, provideEvnoviaSystemContractsProvider, contractMetricsProvider));
      // v046 creation processor.
      this.provideContractCreationProcessorProvider4 = DoubleCheck.provider(V046Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider4, setOfContractValidationRuleProvider));
      // v046 processor, the VERSION_046 map entry.
      this.provideTransactionProcessorProvider4 = DoubleCheck.provider(V046Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider4, provideContractCreationProcessorProvider4, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider, provideCodeFactoryProvider));
      // v050 feature flags.
      this.version050FeatureFlagsProvider = DoubleCheck.provider(Version050FeatureFlags_Factory.create());
      // The v050 operations pair the v050 flags with the v038 address checks.
      this.provideBalanceOperationProvider5 = V050Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider);
      // v050 delegate-call operation.
      this.provideDelegateCallOperationProvider5 = V050Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider);
      // v050 call-code operation; the v050 stack continues in initialize14.
      this.provideCallCodeOperationProvider5 = V050Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider);
    }

        /**
         * Finishes the v050 stack, from static-call through its processor, and starts the v051
         * operations, which rely on the v051 flags assigned back in initialize2.
         */
        private void initialize14(final InstantSource instantSource, final SignatureVerifier signatureVerifier, final VerificationStrategies verificationStrategies, final Supplier<List<ActionSidecarContentTracer>> addOnTracers, final ContractMetrics contractMetrics, final SystemContractMethodRegistry systemContractMethodRegistry, final Set<Operation> customOps, final EntityIdFactory entityIdFactory, final NativeLibVerifier nativeLibVerifier) {
          // v050 static-call operation.
          this.provideStaticCallOperationProvider5 = V050Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider);
          // v050 call operation, flags first.
          this.provideCallOperationProvider5 = V050Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider);
          // v050 chain-id operation.
          this.provideChainIdOperationProvider5 = V050Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);
          // v050 create operation.
          this.provideCreateOperationProvider5 = V050Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
          // v050 create2 operation.
          this.provideCreate2OperationProvider5 = V050Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider, provideCodeFactoryProvider);
          // v050 LOG0 operation.
          this.provideLog0OperationProvider5 = DoubleCheck.provider(V050Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          // v050 LOG1 operation.
          this.provideLog1OperationProvider5 = DoubleCheck.provider(V050Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          // v050 LOG2 operation.
          this.provideLog2OperationProvider5 = DoubleCheck.provider(V050Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          // v050 LOG3 operation.
          this.provideLog3OperationProvider5 = DoubleCheck.provider(V050Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          // v050 LOG4 operation.
          this.provideLog4OperationProvider5 = DoubleCheck.provider(V050Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          // v050 ext-code-hash operation.
          this.provideExtCodeHashOperationProvider5 = DoubleCheck.provider(V050Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider));
          // v050 ext-code-size operation.
          this.provideExtCodeSizeOperationProvider5 = DoubleCheck.provider(V050Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider));
          // v050 ext-code-copy operation.
          this.provideExtCodeCopyOperationProvider5 = DoubleCheck.provider(V050Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider));
          // v050 prev-randao operation, suffix 4.
          this.providePrevRandaoOperationProvider4 = DoubleCheck.provider(V050Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          // v050 self-destruct operation.
          this.provideSelfDestructOperationProvider5 = DoubleCheck.provider(V050Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider));
          // v050 storage load operation.
          this.provideSLoadOperationProvider5 = V050Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider);
          // v050 storage store operation.
          this.provideSStoreOperationProvider5 = V050Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider);
          // Twenty v050 operations.
          this.servicesV050SetOfOperationProvider = (Provider) SetFactory.<Operation>builder(20, 0)
              .addProvider(provideBalanceOperationProvider5)
              .addProvider(provideDelegateCallOperationProvider5)
              .addProvider(provideCallCodeOperationProvider5)
              .addProvider(provideStaticCallOperationProvider5)
              .addProvider(provideCallOperationProvider5)
              .addProvider(provideChainIdOperationProvider5)
              .addProvider(provideCreateOperationProvider5)
              .addProvider(provideCreate2OperationProvider5)
              .addProvider(provideLog0OperationProvider5)
              .addProvider(provideLog1OperationProvider5)
              .addProvider(provideLog2OperationProvider5)
              .addProvider(provideLog3OperationProvider5)
              .addProvider(provideLog4OperationProvider5)
              .addProvider(provideExtCodeHashOperationProvider5)
              .addProvider(provideExtCodeSizeOperationProvider5)
              .addProvider(provideExtCodeCopyOperationProvider5)
              .addProvider(providePrevRandaoOperationProvider4)
              .addProvider(provideSelfDestructOperationProvider5)
              .addProvider(provideSLoadOperationProvider5)
              .addProvider(provideSStoreOperationProvider5)
              .build();
          // v050 EVM.
          this.provideEVMProvider5 = DoubleCheck.provider(V050Module_ProvideEVMFactory.create(servicesV050SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, customOpsProvider));
          // v050 precompile registry.
          this.providePrecompileContractRegistryProvider5 = DoubleCheck.provider(V050Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          // v050 message call processor.
          this.provideMessageCallProcessorProvider5 = DoubleCheck.provider(V050Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider5, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, providePrecompileContractRegistryProvider5, provideEvnoviaSystemContractsProvider, contractMetricsProvider));
          // v050 creation processor.
          this.provideContractCreationProcessorProvider5 = DoubleCheck.provider(V050Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider5, setOfContractValidationRuleProvider));
          // v050 processor, the VERSION_050 map entry.
          this.provideTransactionProcessorProvider5 = DoubleCheck.provider(V050Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider5, provideContractCreationProcessorProvider5, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider, provideCodeFactoryProvider));
          // Uses version051FeatureFlagsProvider from initialize2. If that step had not run, this
          // factory would hold a null flags provider.
          this.provideBalanceOperationProvider6 = V051Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version051FeatureFlagsProvider);
          // v051 delegate-call operation.
          this.provideDelegateCallOperationProvider6 = V051Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version051FeatureFlagsProvider);
        }

    /**
     * Builds the rest of the v051 operations, the v051 EVM stack and processor, and then the v065
     * flags for the next step.
     */
    private void initialize15(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // v051 call-code operation.
      this.provideCallCodeOperationProvider6 = V051Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider);
      // v051 static-call operation.
      this.provideStaticCallOperationProvider6 = V051Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider);
      // v051 call operation, flags first.
      this.provideCallOperationProvider6 = V051Module_ProvideCallOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider);
      // v051 chain-id operation.
      this.provideChainIdOperationProvider6 = V051Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider);
      // v051 create operation.
      this.provideCreateOperationProvider6 = V051Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
      // v051 create2 operation.
      this.provideCreate2OperationProvider6 = V051Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider, provideCodeFactoryProvider);
      // v051 LOG0 operation.
      this.provideLog0OperationProvider6 = DoubleCheck.provider(V051Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      // v051 LOG1 operation.
      this.provideLog1OperationProvider6 = DoubleCheck.provider(V051Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      // v051 LOG2 operation.
      this.provideLog2OperationProvider6 = DoubleCheck.provider(V051Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      // v051 LOG3 operation.
      this.provideLog3OperationProvider6 = DoubleCheck.provider(V051Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      // v051 LOG4 operation.
      this.provideLog4OperationProvider6 = DoubleCheck.provider(V051Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      // v051 ext-code-hash operation.
      this.provideExtCodeHashOperationProvider6 = DoubleCheck.provider(V051Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider));
      // v051 ext-code-size operation.
      this.provideExtCodeSizeOperationProvider6 = DoubleCheck.provider(V051Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider));
      // v051 ext-code-copy operation.
      this.provideExtCodeCopyOperationProvider6 = DoubleCheck.provider(V051Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider));
      // v051 prev-randao operation, suffix 5.
      this.providePrevRandaoOperationProvider5 = DoubleCheck.provider(V051Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      // v051 self-destruct operation.
      this.provideSelfDestructOperationProvider6 = DoubleCheck.provider(V051Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider));
      // v051 storage load operation.
      this.provideSLoadOperationProvider6 = V051Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider);
      // v051 storage store operation.
      this.provideSStoreOperationProvider6 = V051Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider);
      // Twenty v051 operations.
      this.servicesV051SetOfOperationProvider = (Provider) SetFactory.<Operation>builder(20, 0).addProvider(provideBalanceOperationProvider6).addProvider(provideDelegateCallOperationProvider6).addProvider(provideCallCodeOperationProvider6).addProvider(provideStaticCallOperationProvider6).addProvider(provideCallOperationProvider6).addProvider(provideChainIdOperationProvider6).addProvider(provideCreateOperationProvider6).addProvider(provideCreate2OperationProvider6).addProvider(provideLog0OperationProvider6).addProvider(provideLog1OperationProvider6).addProvider(provideLog2OperationProvider6).addProvider(provideLog3OperationProvider6).addProvider(provideLog4OperationProvider6).addProvider(provideExtCodeHashOperationProvider6).addProvider(provideExtCodeSizeOperationProvider6).addProvider(provideExtCodeCopyOperationProvider6).addProvider(providePrevRandaoOperationProvider5).addProvider(provideSelfDestructOperationProvider6).addProvider(provideSLoadOperationProvider6).addProvider(provideSStoreOperationProvider6).build();
      // v051 EVM.
      this.provideEVMProvider6 = DoubleCheck.provider(V051Module_ProvideEVMFactory.create(servicesV051SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>)(Provider) customGasCalculatorProvider, customOpsProvider));
      // v051 precompile registry.
      this.providePrecompileContractRegistryProvider6 = DoubleCheck.provider(V051Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      // v051 message call processor.
      this.provideMessageCallProcessorProvider6 = DoubleCheck.provider(V051Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider6, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider, providePrecompileContractRegistryProvider6, provideEvnoviaSystemContractsProvider, contractMetricsProvider));
      // v051 creation processor.
      this.provideContractCreationProcessorProvider6 = DoubleCheck.provider(V051Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider6, setOfContractValidationRuleProvider));
      // v051 processor, the VERSION_051 map entry, built with the same flags as the authorization
      // translators.
      this.provideTransactionProcessorProvider6 = DoubleCheck.provider(V051Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider6, provideContractCreationProcessorProvider6, customGasChargingProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider, provideCodeFactoryProvider));
      // Assigned at the end of this step because initialize16 opens by reading it.
      this.version065FeatureFlagsProvider = DoubleCheck.provider(Version065FeatureFlags_Factory.create());
    }

        /**
         * 初始化 v065 版本的各 operation、EVM、预编译合约注册表以及消息调用与合约创建处理器。
         */
        private void initialize16(InstantSource instantSource, SignatureVerifier signatureVerifier,
                                  VerificationStrategies verificationStrategies, Supplier<List<ActionSidecarContentTracer>> addOnTracers,
                                  ContractMetrics contractMetrics, SystemContractMethodRegistry systemContractMethodRegistry,
                                  Set<Operation> customOps, EntityIdFactory entityIdFactory, NativeLibVerifier nativeLibVerifier) {
            // The v065 operations pair the v065 flags with the v038 address checks. This step
            // refers to fields through this, which reads the same fields as the unqualified form
            // in other steps.
            this.provideBalanceOperationProvider7 = V065Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider);
            // v065 delegate-call operation.
            this.provideDelegateCallOperationProvider7 = V065Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider);
            // v065 call-code operation.
            this.provideCallCodeOperationProvider7 = V065Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider);
            // v065 static-call operation.
            this.provideStaticCallOperationProvider7 = V065Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider);
            // v065 call operation, flags first.
            this.provideCallOperationProvider7 = V065Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider);
            // v065 chain-id operation.
            this.provideChainIdOperationProvider7 = V065Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider);
            // v065 create operation.
            this.provideCreateOperationProvider7 = V065Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, this.provideCodeFactoryProvider);
            // v065 create2 operation.
            this.provideCreate2OperationProvider7 = V065Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider, this.provideCodeFactoryProvider);
            // v065 LOG0 operation.
            this.provideLog0OperationProvider7 = DoubleCheck.provider(V065Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            // v065 LOG1 operation.
            this.provideLog1OperationProvider7 = DoubleCheck.provider(V065Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            // v065 LOG2 operation.
            this.provideLog2OperationProvider7 = DoubleCheck.provider(V065Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            // v065 LOG3 operation.
            this.provideLog3OperationProvider7 = DoubleCheck.provider(V065Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            // v065 LOG4 operation.
            this.provideLog4OperationProvider7 = DoubleCheck.provider(V065Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            // v065 ext-code-hash operation.
            this.provideExtCodeHashOperationProvider7 = DoubleCheck.provider(V065Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider));
            // v065 ext-code-size operation.
            this.provideExtCodeSizeOperationProvider7 = DoubleCheck.provider(V065Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider));
            // v065 ext-code-copy operation.
            this.provideExtCodeCopyOperationProvider7 = DoubleCheck.provider(V065Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider));
            // v065 prev-randao operation, suffix 6.
            this.providePrevRandaoOperationProvider6 = DoubleCheck.provider(V065Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            // v065 self-destruct operation.
            this.provideSelfDestructOperationProvider7 = DoubleCheck.provider(V065Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider));
            // v065 storage load operation.
            this.provideSLoadOperationProvider7 = V065Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider);
            // v065 storage store operation.
            this.provideSStoreOperationProvider7 = V065Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider);
            // Twenty v065 operations.
            this.servicesV065SetOfOperationProvider = SetFactory.<Operation>builder(20, 0).addProvider(this.provideBalanceOperationProvider7).addProvider(this.provideDelegateCallOperationProvider7).addProvider(this.provideCallCodeOperationProvider7).addProvider(this.provideStaticCallOperationProvider7).addProvider(this.provideCallOperationProvider7).addProvider(this.provideChainIdOperationProvider7).addProvider(this.provideCreateOperationProvider7).addProvider(this.provideCreate2OperationProvider7).addProvider(this.provideLog0OperationProvider7).addProvider(this.provideLog1OperationProvider7).addProvider(this.provideLog2OperationProvider7).addProvider(this.provideLog3OperationProvider7).addProvider(this.provideLog4OperationProvider7).addProvider(this.provideExtCodeHashOperationProvider7).addProvider(this.provideExtCodeSizeOperationProvider7).addProvider(this.provideExtCodeCopyOperationProvider7).addProvider(this.providePrevRandaoOperationProvider6).addProvider(this.provideSelfDestructOperationProvider7).addProvider(this.provideSLoadOperationProvider7).addProvider(this.provideSStoreOperationProvider7).build();
            // v065 EVM.
            this.provideEVMProvider7 = DoubleCheck.provider(V065Module_ProvideEVMFactory.create(this.servicesV065SetOfOperationProvider, this.provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, this.customOpsProvider));
            // v065 precompile registry.
            this.providePrecompileContractRegistryProvider7 = DoubleCheck.provider(V065Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            // v065 message call processor.
            this.provideMessageCallProcessorProvider7 = DoubleCheck.provider(V065Module_ProvideMessageCallProcessorFactory.create(this.provideEVMProvider7, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, this.providePrecompileContractRegistryProvider7, this.provideEvnoviaSystemContractsProvider, this.contractMetricsProvider));
            // The v065 transaction processor is left to initialize17, which reads this field and
            // the message call processor above.
            this.provideContractCreationProcessorProvider7 = DoubleCheck.provider(V065Module_ProvideContractCreationProcessorFactory.create(this.provideEVMProvider7, this.setOfContractValidationRuleProvider));
        }

    /**
     * Completes v065 with its transaction processor, then wires the v066 flags, the twenty v066
     * operations, and the v066 EVM and precompile registry.
     */
    @SuppressWarnings("unchecked")
    private void initialize17(final InstantSource instantSource,
        final SignatureVerifier signatureVerifier,
        final VerificationStrategies verificationStrategies,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracers,
        final ContractMetrics contractMetrics,
        final SystemContractMethodRegistry systemContractMethodRegistry,
        final Set<Operation> customOps, final EntityIdFactory entityIdFactory,
        final NativeLibVerifier nativeLibVerifier) {
      // v065 processor, the VERSION_065 map entry.
      this.provideTransactionProcessorProvider7 =
          DoubleCheck.provider(V065Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider7, provideContractCreationProcessorProvider7, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version065FeatureFlagsProvider, provideCodeFactoryProvider));
      // v066 feature flags.
      this.version066FeatureFlagsProvider = DoubleCheck.provider(Version066FeatureFlags_Factory.create());
      // The v066 operations pair the v066 flags with the v038 address checks.
      this.provideBalanceOperationProvider8 = V066Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider);
      // v066 delegate-call operation.
      this.provideDelegateCallOperationProvider8 = V066Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider);
      // v066 call-code operation.
      this.provideCallCodeOperationProvider8 = V066Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider);
      // v066 static-call operation.
      this.provideStaticCallOperationProvider8 = V066Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider);
      // v066 call operation, flags first.
      this.provideCallOperationProvider8 = V066Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider);
      // v066 chain-id operation.
      this.provideChainIdOperationProvider8 = V066Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);
      // v066 create operation.
      this.provideCreateOperationProvider8 = V066Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
      // v066 create2 operation.
      this.provideCreate2OperationProvider8 = V066Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider, provideCodeFactoryProvider);
      // v066 LOG0 operation.
      this.provideLog0OperationProvider8 = DoubleCheck.provider(V066Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v066 LOG1 operation.
      this.provideLog1OperationProvider8 = DoubleCheck.provider(V066Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v066 LOG2 operation.
      this.provideLog2OperationProvider8 = DoubleCheck.provider(V066Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v066 LOG3 operation.
      this.provideLog3OperationProvider8 = DoubleCheck.provider(V066Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v066 LOG4 operation.
      this.provideLog4OperationProvider8 = DoubleCheck.provider(V066Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v066 ext-code-hash operation.
      this.provideExtCodeHashOperationProvider8 = DoubleCheck.provider(V066Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider));
      // v066 ext-code-size operation.
      this.provideExtCodeSizeOperationProvider8 = DoubleCheck.provider(V066Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider));
      // v066 ext-code-copy operation.
      this.provideExtCodeCopyOperationProvider8 = DoubleCheck.provider(V066Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider));
      // v066 prev-randao operation, suffix 7.
      this.providePrevRandaoOperationProvider7 = DoubleCheck.provider(V066Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // v066 self-destruct operation.
      this.provideSelfDestructOperationProvider8 = DoubleCheck.provider(V066Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider));
      // v066 storage load operation.
      this.provideSLoadOperationProvider8 = V066Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider);
      // v066 storage store operation.
      this.provideSStoreOperationProvider8 = V066Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider);
      // Twenty v066 operations.
      this.servicesV066SetOfOperationProvider = SetFactory.<Operation>builder(20, 0).addProvider(provideBalanceOperationProvider8).addProvider(provideDelegateCallOperationProvider8).addProvider(provideCallCodeOperationProvider8).addProvider(provideStaticCallOperationProvider8).addProvider(provideCallOperationProvider8).addProvider(provideChainIdOperationProvider8).addProvider(provideCreateOperationProvider8).addProvider(provideCreate2OperationProvider8).addProvider(provideLog0OperationProvider8).addProvider(provideLog1OperationProvider8).addProvider(provideLog2OperationProvider8).addProvider(provideLog3OperationProvider8).addProvider(provideLog4OperationProvider8).addProvider(provideExtCodeHashOperationProvider8).addProvider(provideExtCodeSizeOperationProvider8).addProvider(provideExtCodeCopyOperationProvider8).addProvider(providePrevRandaoOperationProvider7).addProvider(provideSelfDestructOperationProvider8).addProvider(provideSLoadOperationProvider8).addProvider(provideSStoreOperationProvider8).build();
      // v066 EVM.
      this.provideEVMProvider8 = DoubleCheck.provider(V066Module_ProvideEVMFactory.create(servicesV066SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, customOpsProvider));
      // v066 precompile registry; the v066 processors follow in initialize18.
      this.providePrecompileContractRegistryProvider8 = DoubleCheck.provider(V066Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
    }

    // Finishes the v0.66 processors and wires the v0.67 operation providers into one operation set
    private void initialize18(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // v066 message call processor, built on the EVM and registry from the previous step.
      this.provideMessageCallProcessorProvider8 = DoubleCheck.provider(V066Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider8, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, providePrecompileContractRegistryProvider8, provideEvnoviaSystemContractsProvider, contractMetricsProvider));

      // v066 creation processor.
      this.provideContractCreationProcessorProvider8 = DoubleCheck.provider(V066Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider8, setOfContractValidationRuleProvider));

      // v066 processor, the VERSION_066 map entry.
      this.provideTransactionProcessorProvider8 = DoubleCheck.provider(V066Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider8, provideContractCreationProcessorProvider8, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider, provideCodeFactoryProvider));

      // v067 feature flags.
      this.version067FeatureFlagsProvider = DoubleCheck.provider(Version067FeatureFlags_Factory.create());

      // The v067 operations pair the v067 flags with the v038 address checks.
      this.provideBalanceOperationProvider9 = V067Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider);

      // v067 delegate-call operation.
      this.provideDelegateCallOperationProvider9 = V067Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider);

      // v067 call-code operation.
      this.provideCallCodeOperationProvider9 = V067Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider);

      // v067 static-call operation.
      this.provideStaticCallOperationProvider9 = V067Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider);

      // v067 call operation, flags first.
      this.provideCallOperationProvider9 = V067Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider);

      // v067 chain-id operation.
      this.provideChainIdOperationProvider9 = V067Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);

      // v067 create operation.
      this.provideCreateOperationProvider9 = V067Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, provideCodeFactoryProvider);

      // v067 create2 operation.
      this.provideCreate2OperationProvider9 = V067Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider, provideCodeFactoryProvider);

      // v067 LOG0 operation.
      this.provideLog0OperationProvider9 = DoubleCheck.provider(V067Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      // v067 LOG1 operation.
      this.provideLog1OperationProvider9 = DoubleCheck.provider(V067Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      // v067 LOG2 operation.
      this.provideLog2OperationProvider9 = DoubleCheck.provider(V067Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      // v067 LOG3 operation.
      this.provideLog3OperationProvider9 = DoubleCheck.provider(V067Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      // v067 LOG4 operation.
      this.provideLog4OperationProvider9 = DoubleCheck.provider(V067Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      // v067 ext-code-hash operation.
      this.provideExtCodeHashOperationProvider9 = DoubleCheck.provider(V067Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider));

      // v067 ext-code-size operation.
      this.provideExtCodeSizeOperationProvider9 = DoubleCheck.provider(V067Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider));

      // v067 ext-code-copy operation.
      this.provideExtCodeCopyOperationProvider9 = DoubleCheck.provider(V067Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider));

      // v067 prev-randao operation, suffix 8.
      this.providePrevRandaoOperationProvider8 = DoubleCheck.provider(V067Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      // v067 self-destruct operation.
      this.provideSelfDestructOperationProvider9 = DoubleCheck.provider(V067Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider));

      // v067 storage load operation.
      this.provideSLoadOperationProvider9 = V067Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider);

      // v067 storage store operation.
      this.provideSStoreOperationProvider9 = V067Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider);

      // Twenty v067 operations; initialize19 builds the EVM on this set.
      this.servicesV067SetOfOperationProvider = (Provider) SetFactory.<Operation>builder(20, 0).addProvider(provideBalanceOperationProvider9).addProvider(provideDelegateCallOperationProvider9).addProvider(provideCallCodeOperationProvider9).addProvider(provideStaticCallOperationProvider9).addProvider(provideCallOperationProvider9).addProvider(provideChainIdOperationProvider9).addProvider(provideCreateOperationProvider9).addProvider(provideCreate2OperationProvider9).addProvider(provideLog0OperationProvider9).addProvider(provideLog1OperationProvider9).addProvider(provideLog2OperationProvider9).addProvider(provideLog3OperationProvider9).addProvider(provideLog4OperationProvider9).addProvider(provideExtCodeHashOperationProvider9).addProvider(provideExtCodeSizeOperationProvider9).addProvider(provideExtCodeCopyOperationProvider9).addProvider(providePrevRandaoOperationProvider8).addProvider(provideSelfDestructOperationProvider9).addProvider(provideSLoadOperationProvider9).addProvider(provideSStoreOperationProvider9).build();
    }

    // Wires the v0.67 EVM, precompile registry and processors
    private void initialize19(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // v067 EVM, with the same configuration, gas calculator and custom operations as the other
      // eight.
      this.provideEVMProvider9 = DoubleCheck.provider(V067Module_ProvideEVMFactory.create(servicesV067SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, customOpsProvider));

      // v067 precompile registry.
      this.providePrecompileContractRegistryProvider9 = DoubleCheck.provider(V067Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      // v067 message call processor.
      this.provideMessageCallProcessorProvider9 = DoubleCheck.provider(V067Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider9, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, providePrecompileContractRegistryProvider9, provideEvnoviaSystemContractsProvider, contractMetricsProvider));

      // v067 creation processor.
      this.provideContractCreationProcessorProvider9 = DoubleCheck.provider(V067Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider9, setOfContractValidationRuleProvider));

      // v067 processor, the VERSION_067 map entry and the last assignment. Once the constructor
      // returns, both children's maps find all nine processor providers set.
      this.provideTransactionProcessorProvider9 = DoubleCheck.provider(V067Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider9, provideContractCreationProcessorProvider9, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider, provideCodeFactoryProvider));
    }

    /**
     * The first call builds the fourteen handlers through the memoized bundle; later calls return
     * the same bundle.
     */
    @Override
    public ContractHandlers handlers() {
      return provideHandlersProvider.get();
    }

    /**
     * Returns the object passed to create(), without going through contractMetricsProvider.
     */
    @Override
    public ContractMetrics contractMetrics() {
      return contractMetrics;
    }

    /**
     * Returns the verifier passed to create(); no provider in this graph reads it.
     */
    @Override
    public NativeLibVerifier nativeLibVerifier() {
      return nativeLibVerifier;
    }

    /**
     * Returns the same registry object that the translators receive through their provider.
     */
    @Override
    public SystemContractMethodRegistry systemContractMethodRegistry() {
      return systemContractMethodRegistry;
    }

    /**
     * Returns the provider itself rather than the list, so the eight HAS translators are built
     * only when a caller first calls get(). Here the unsuffixed field is the HAS list.
     */
    @Override
    public javax.inject.Provider<List<CallTranslator<HasCallAttempt>>> hasCallTranslators() {
      return provideCallAttemptTranslatorsProvider;
    }

    /**
     * Returns the suffix-3 provider, the six-entry HSS list.
     */
    @Override
    public javax.inject.Provider<List<CallTranslator<HssCallAttempt>>> hssCallTranslators() {
      return provideCallAttemptTranslatorsProvider3;
    }

    /**
     * Returns the suffix-2 provider, the 54-entry HTS list, which holds both the 0x16c and 0x167
     * translators.
     */
    @Override
    public javax.inject.Provider<List<CallTranslator<HtsCallAttempt>>> htsCallTranslators() {
      return provideCallAttemptTranslatorsProvider2;
    }

  }
}
