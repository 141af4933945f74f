package com.evnovia.node.app.service.contract.impl;
import com.evnovia.node.app.hapi.fees.pricing.AssetsLoader;
import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.FrameRunner;
import com.evnovia.node.app.service.contract.impl.exec.TransactionProcessor;
import com.evnovia.node.app.service.contract.impl.exec.gas.CanonicalDispatchPrices;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCharging;
import com.evnovia.node.app.service.contract.impl.exec.processors.CustomMessageCallProcessor;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.ExchangeRateSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HasSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.EvnoviaSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HssSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HtsSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.PrngSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.HasCallFactory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.HssCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.HssCallFactory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.deleteschedule.DeleteScheduleTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.getscheduledinfo.GetScheduledInfoTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.hasschedulecapacity.HasScheduleCapacityTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulecall.ScheduleCallDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulecall.ScheduleCallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulenative.ScheduleNativeTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallFactory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.fungibletokeninfo.address_0x16c.FungibleTokenInfoTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.nfttokeninfo.address_0x16c.NftTokenInfoTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokeninfo.address_0x16c.TokenInfoTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenkey.address_0x16c.TokenKeyTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateKeysTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateNFTsMetadataTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateTranslator;
import com.evnovia.node.app.service.contract.impl.exec.utils.FrameBuilder;
import com.evnovia.node.app.service.contract.impl.exec.v030.Version030AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.v030.Version030FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v034.Version034FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v038.Version038AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.v046.Version046FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v050.Version050FeatureFlags;
import com.evnovia.node.app.service.contract.impl.infra.IterableStorageManager;
import com.evnovia.node.app.spi.signatures.SignatureVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.hyperledger.besu.datatypes.Address;
import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.code.CodeFactory;
import org.hyperledger.besu.evm.contractvalidation.ContractValidationRule;
import org.hyperledger.besu.evm.internal.EvmConfiguration;
import org.hyperledger.besu.evm.operation.Operation;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;
import org.hyperledger.besu.evm.processor.ContractCreationProcessor;

/**
 * Holds one provider field per binding in the contract service graph, so each dependency keeps a
 * single reachable provider. The EVM stack is repeated once per version, so a binding of the same
 * type appears several times and is told apart only by a trailing number.
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {

  /**
   * Fields without a suffix number hold the translators from the imported address_0x16c packages.
   * Fields ending in 2 whose types are written in full hold the address_0x167 variants. Both
   * variants share the CallTranslator<HtsCallAttempt> type, so the field name is the only thing
   * that tells them apart.
   */
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateDecoder> updateDecoderProvider2;

    /**
     * Each concrete translator provider is followed by a provider of the same translator typed as
     * CallTranslator<HtsCallAttempt>. The concrete one builds the object; the second exposes it
     * under the common type so it can join the HTS translator set.
     */
    Provider<UpdateKeysTranslator> updateKeysTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideUpdateKeysTranslatorProvider;

    Provider<UpdateTranslator> updateTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideUpdateTokenCommonTranslatorProvider;

    Provider<UpdateNFTsMetadataTranslator> updateNFTsMetadataTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideUpdateNFTsMetadataTranslatorProvider;

    Provider<FungibleTokenInfoTranslator> fungibleTokenInfoTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideFungibleTokenInfoTranslatorProvider;

    Provider<NftTokenInfoTranslator> nftTokenInfoTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideNonFungibleTokenInfoTranslatorProvider;

    Provider<TokenInfoTranslator> tokenInfoTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenInfoTranslatorProvider;

    Provider<TokenKeyTranslator> tokenKeyTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenKeyTranslatorProvider;

    /**
     * The address_0x167 group also includes token-type and create bindings, which have no field in
     * the address_0x16c group above. The two groups therefore do not match entry for entry.
     */
    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokentype.address_0x167.TokenTypeTranslator> tokenTypeTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenTypeTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x167.CreateDecoder> createDecoderProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.create.address_0x167.CreateTranslator> createTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideCreateTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateKeysTranslator> updateKeysTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideUpdateKeysTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x167.UpdateTranslator> updateTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideUpdateTokenCommonTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.fungibletokeninfo.address_0x167.FungibleTokenInfoTranslator> fungibleTokenInfoTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideFungibleTokenInfoTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.nfttokeninfo.address_0x167.NftTokenInfoTranslator> nftTokenInfoTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideNonFungibleTokenInfoTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokeninfo.address_0x167.TokenInfoTranslator> tokenInfoTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenInfoTranslatorProvider2;

    Provider<com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenkey.address_0x167.TokenKeyTranslator> tokenKeyTranslatorProvider2;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenKeyTranslatorProvider2;

    /**
     * This set gathers every provide...Translator field of the HTS type above, from both address
     * groups. A translator that is left out of it cannot be reached through the list below or the
     * HTS call factory.
     */
    Provider<Set<CallTranslator<HtsCallAttempt>>> namedSetOfCallTranslatorOfHtsCallAttemptProvider;

    /**
     * Suffix 2 here does not mean address_0x167. This is the HTS translator list, and suffix 3 is
     * the HSS list; no field without a suffix is declared.
     */
    Provider<List<CallTranslator<HtsCallAttempt>>> provideCallAttemptTranslatorsProvider2;

    Provider<HtsCallFactory> htsCallFactoryProvider;

    Provider<ScheduleNativeTranslator> scheduleNativeTranslatorProvider;

    /**
     * The HSS translators follow the same two-step pattern as HTS. The schedule-call translator is
     * the only one here with its own decoder provider.
     */
    Provider<CallTranslator<HssCallAttempt>> provideScheduleNativeTranslatorProvider;

    Provider<GetScheduledInfoTranslator> getScheduledInfoTranslatorProvider;

    Provider<CallTranslator<HssCallAttempt>> provideGetScheduledInfoTranslatorProvider;

    Provider<ScheduleCallDecoder> scheduleCallDecoderProvider;

    Provider<ScheduleCallTranslator> scheduleCallTranslatorProvider;

    Provider<CallTranslator<HssCallAttempt>> provideScheduleCallTranslatorProvider;

    Provider<DeleteScheduleTranslator> deleteScheduleTranslatorProvider;

    Provider<CallTranslator<HssCallAttempt>> provideDeleteScheduleTranslatorProvider;

    Provider<HasScheduleCapacityTranslator> hasScheduleCapacityTranslatorProvider;

    Provider<CallTranslator<HssCallAttempt>> provideHasScheduleCapacityTranslatorProvider;

    /**
     * This set collects the five HSS translators above. A new HSS translator needs both its typed
     * provider and membership in this set.
     */
    Provider<Set<CallTranslator<HssCallAttempt>>> namedSetOfCallTranslatorOfHssCallAttemptProvider;

    Provider<List<CallTranslator<HssCallAttempt>>> provideCallAttemptTranslatorsProvider3;

    Provider<AssetsLoader> assetsLoaderProvider;

    Provider<CanonicalDispatchPrices> canonicalDispatchPricesProvider;

    Provider<Supplier<List<ActionSidecarContentTracer>>> addOnTracersProvider;

    Provider<CodeFactory> provideCodeFactoryProvider;

    Provider<IterableStorageManager> iterableStorageManagerProvider;

    Provider<FrameBuilder> frameBuilderProvider;

    Provider<FrameRunner> frameRunnerProvider;

    /**
     * The five system contract providers (HTS, exchange rate, PRNG, HAS, HSS) are the values
     * behind the address-keyed map further down. HAS and HSS each depend on their own call
     * factory.
     */
    Provider<HtsSystemContract> htsSystemContractProvider;

    Provider<ExchangeRateSystemContract> exchangeRateSystemContractProvider;

    Provider<PrngSystemContract> prngSystemContractProvider;

    Provider<SignatureVerifier> signatureVerifierProvider;

    Provider<HasCallFactory> hasCallFactoryProvider;

    Provider<HasSystemContract> hasSystemContractProvider;

    Provider<HssCallFactory> hssCallFactoryProvider;

    Provider<HssSystemContract> hssSystemContractProvider;

    /**
     * This map is keyed by Address, so two system contracts cannot share an address.
     */
    Provider<Map<Address, EvnoviaSystemContract>> provideEvnoviaSystemContractsProvider;

    /**
     * The per-version stack starts here. Version 030 has its own address checks and feature flags
     * and 19 operations: balance, three call variants plus call, chain id, two creates, five logs,
     * three ext-code ops, self-destruct, SLOAD and SSTORE.
     */
    Provider<Version030AddressChecks> version030AddressChecksProvider;

    Provider<Version030FeatureFlags> version030FeatureFlagsProvider;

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
     * This collects the 19 version-030 operation providers. Leaving one out of the set drops that
     * opcode override for this version.
     */
    Provider<Set<Operation>> servicesV030SetOfOperationProvider;

    /**
     * The EVM configuration, the custom operation set, the validation rules and gas charging are
     * each declared once, not once per version.
     */
    Provider<EvmConfiguration> provideEvmConfigurationProvider;

    Provider<Set<Operation>> customOpsProvider;

    Provider<EVM> provideEVMProvider;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider;

    Provider<ContractValidationRule> provideMaxCodeSizeRuleProvider;

    Provider<ContractValidationRule> providePrefixCodeRuleProvider;

    Provider<Set<ContractValidationRule>> setOfContractValidationRuleProvider;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider;

    Provider<CustomGasCharging> customGasChargingProvider;

    Provider<TransactionProcessor> provideTransactionProcessorProvider;

    /**
     * Version 034 adds prev-randao, so each later operation set has 20 entries. The prev-randao
     * suffix starts here without a number, which makes it lag one behind the others. For example,
     * providePrevRandaoOperationProvider and provideBalanceOperationProvider2 both belong to
     * version 034.
     */
    Provider<Version034FeatureFlags> version034FeatureFlagsProvider;

    Provider<Operation> provideBalanceOperationProvider2;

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

    Provider<Operation> providePrevRandaoOperationProvider;

    Provider<Operation> provideSelfDestructOperationProvider2;

    Provider<Operation> provideSLoadOperationProvider2;

    Provider<Operation> provideSStoreOperationProvider2;

    Provider<Set<Operation>> servicesV034SetOfOperationProvider;

    /**
     * Each version keeps its own chain of EVM, precompile registry, message call processor,
     * contract creation processor and transaction processor. All fields in one chain end in the
     * same suffix, except the v030 chain, which has none.
     */
    Provider<EVM> provideEVMProvider2;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider2;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider2;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider2;

    Provider<TransactionProcessor> provideTransactionProcessorProvider2;

    /**
     * Version 038 declares new address checks but no feature flags field of its own.
     */
    Provider<Version038AddressChecks> version038AddressChecksProvider;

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

    /**
     * Prev-randao suffix 2 belongs to the version-038 set, alongside suffix 3 on every other
     * operation.
     */
    Provider<Operation> providePrevRandaoOperationProvider2;

    Provider<Operation> provideSelfDestructOperationProvider3;

    Provider<Operation> provideSLoadOperationProvider3;

    Provider<Operation> provideSStoreOperationProvider3;

    Provider<Set<Operation>> servicesV038SetOfOperationProvider;

    Provider<EVM> provideEVMProvider3;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider3;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider3;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider3;

    Provider<TransactionProcessor> provideTransactionProcessorProvider3;

    /**
     * Version 046 declares its own feature flags. Its operation providers end in 4, and its
     * prev-randao ends in 3.
     */
    Provider<Version046FeatureFlags> version046FeatureFlagsProvider;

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

    Provider<Set<Operation>> servicesV046SetOfOperationProvider;

    Provider<EVM> provideEVMProvider4;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider4;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider4;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider4;

    Provider<TransactionProcessor> provideTransactionProcessorProvider4;

    /**
     * Version 050 declares its own feature flags. Its operation providers end in 5, and its
     * prev-randao ends in 4.
     */
    Provider<Version050FeatureFlags> version050FeatureFlagsProvider;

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

    Provider<Set<Operation>> servicesV050SetOfOperationProvider;

    Provider<EVM> provideEVMProvider5;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider5;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider5;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider5;

    Provider<TransactionProcessor> provideTransactionProcessorProvider5;

    /**
     * This sixth group fills servicesV051SetOfOperationProvider and declares no feature flags or
     * address checks field of its own. Its operation providers end in 6, and its prev-randao ends
     * in 5.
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

    Provider<Set<Operation>> servicesV051SetOfOperationProvider;

    Provider<EVM> provideEVMProvider6;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider6;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider6;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider6;

    /**
     * Suffix 6 is the last transaction processor declared here, and it belongs to the v051
     * operation set.
     */
    Provider<TransactionProcessor> provideTransactionProcessorProvider6;
  }
}
