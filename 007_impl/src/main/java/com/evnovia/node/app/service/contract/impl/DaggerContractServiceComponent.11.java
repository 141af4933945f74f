package com.evnovia.node.app.service.contract.impl;
import com.evnovia.node.app.hapi.fees.pricing.AssetsLoader_Factory;
import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.FrameRunner_Factory;
import com.evnovia.node.app.service.contract.impl.exec.gas.CanonicalDispatchPrices_Factory;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideCallAttemptTranslatorsFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideDeleteScheduleTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideGetScheduledInfoTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideHasScheduleCapacityTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideScheduleCallTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HssTranslatorsModule_ProvideScheduleNativeTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideCallAttemptTranslatorsFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.ProcessorModule_ProvideCodeFactoryFactory;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.ExchangeRateSystemContract_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HtsSystemContract_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallAddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.HssCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.deleteschedule.DeleteScheduleTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.getscheduledinfo.GetScheduledInfoTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.hasschedulecapacity.HasScheduleCapacityTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulecall.ScheduleCallDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulecall.ScheduleCallTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulenative.ScheduleNativeTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallFactory_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.SyntheticIds;
import com.evnovia.node.app.service.contract.impl.exec.utils.FrameBuilder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.infra.IterableStorageManager_Factory;
import com.evnovia.node.app.service.contract.impl.nativelibverification.NativeLibVerifier;
import com.evnovia.node.app.service.entityid.EntityIdFactory;
import com.evnovia.node.app.spi.signatures.SignatureVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import java.time.InstantSource;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Dagger component implementation for the contract service. Its providers are wired in
 * field-assignment order across the initialize methods.
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {
  /**
   * Holds one provider field per binding. Each factory captures the provider references it is
   * given when created, so every field must be assigned before any later factory that reads it.
   */
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    Provider<CustomGasCalculator> customGasCalculatorProvider;

    Provider<EntityIdFactory> entityIdFactoryProvider;

    Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider;

    Provider<ContractMetrics> contractMetricsProvider;

    /**
     * The one HSS translator not built in initialize8. It must already be assigned when
     * initialize8 runs, because the HSS set below captures it.
     */
    Provider<CallTranslator<HssCallAttempt>> provideSignScheduleTranslatorProvider;

    Provider<SyntheticIds> syntheticIdsProvider;

    Provider<CallAddressChecks> callAddressChecksProvider;

    Provider<VerificationStrategies> verificationStrategiesProvider;

    /**
     * This field through provideUpdateNFTsMetadataTranslatorProvider, plus the info, key and
     * second-round providers, feed the HTS translator set. All must be non-null before initialize8
     * runs.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideAssociationsTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideIsAssociatedTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideErc20TransfersTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideErc721TransferFromTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideClassicTransfersTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideMintTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideBurnTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideBalanceOfTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideIsApprovedForAllTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideNameTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideSymbolTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTotalSupplyTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideOwnerOfTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideSetApprovalForAllTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideDecimalsTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenUriTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideGetAllowanceTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideGrantApprovalProvider;

    Provider<CallTranslator<HtsCallAttempt>> providePausesTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideGrantRevokeKycTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideGetApprovedTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideWipeTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideIsFrozenTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideIsKycTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideIsTokenTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideDefaultFreezeStatusTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideDefaultKycStatusTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideFreezeUnfreezeTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideDeleteTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenExpiryTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenCustomFeesTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideUpdateExpiryTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideUpdateTokenCustomFeesTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenAirdropTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenClaimAirdropDecoderProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenCancelAirdropTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenRejectsTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideTokenTypeTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideCreateTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideUpdateKeysTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideUpdateTokenCommonTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideUpdateNFTsMetadataTranslatorProvider;

    // Builds the HTS and HSS translator sets, the scheduling translators and the system contract providers.
    private void initialize8(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // The 54 passed to the builder matches the 54 addProvider calls, and the 0 means no
      // collection-valued contributions. Adding or removing a translator means updating that count
      // too. The set provider itself is not memoized. It is read through the DoubleCheck wrapper
      // on the next line, which is what caches the resulting translator collection.
      this.namedSetOfCallTranslatorOfHtsCallAttemptProvider = SetFactory.<CallTranslator<HtsCallAttempt>>builder(54, 0).addProvider(provideAssociationsTranslatorProvider).addProvider(provideIsAssociatedTranslatorProvider).addProvider(provideErc20TransfersTranslatorProvider).addProvider(provideErc721TransferFromTranslatorProvider).addProvider(provideClassicTransfersTranslatorProvider).addProvider(provideMintTranslatorProvider).addProvider(provideBurnTranslatorProvider).addProvider(provideBalanceOfTranslatorProvider).addProvider(provideIsApprovedForAllTranslatorProvider).addProvider(provideNameTranslatorProvider).addProvider(provideSymbolTranslatorProvider).addProvider(provideTotalSupplyTranslatorProvider).addProvider(provideOwnerOfTranslatorProvider).addProvider(provideSetApprovalForAllTranslatorProvider).addProvider(provideDecimalsTranslatorProvider).addProvider(provideTokenUriTranslatorProvider).addProvider(provideGetAllowanceTranslatorProvider).addProvider(provideGrantApprovalProvider).addProvider(providePausesTranslatorProvider).addProvider(provideGrantRevokeKycTranslatorProvider).addProvider(provideGetApprovedTranslatorProvider).addProvider(provideWipeTranslatorProvider).addProvider(provideIsFrozenTranslatorProvider).addProvider(provideIsKycTranslatorProvider).addProvider(provideIsTokenTranslatorProvider).addProvider(provideDefaultFreezeStatusTranslatorProvider).addProvider(provideDefaultKycStatusTranslatorProvider).addProvider(provideFreezeUnfreezeTranslatorProvider).addProvider(provideDeleteTranslatorProvider).addProvider(provideTokenExpiryTranslatorProvider).addProvider(provideTokenCustomFeesTranslatorProvider).addProvider(provideUpdateExpiryTranslatorProvider).addProvider(provideUpdateTokenCustomFeesTranslatorProvider).addProvider(provideTokenAirdropTranslatorProvider).addProvider(provideTokenClaimAirdropDecoderProvider).addProvider(provideTokenCancelAirdropTranslatorProvider).addProvider(provideTokenRejectsTranslatorProvider).addProvider(provideTokenTypeTranslatorProvider).addProvider(provideCreateTranslatorProvider).addProvider(provideUpdateKeysTranslatorProvider).addProvider(provideUpdateTokenCommonTranslatorProvider).addProvider(provideUpdateNFTsMetadataTranslatorProvider).addProvider(provideFungibleTokenInfoTranslatorProvider).addProvider(provideNonFungibleTokenInfoTranslatorProvider).addProvider(provideTokenInfoTranslatorProvider).addProvider(provideTokenKeyTranslatorProvider).addProvider(provideTokenTypeTranslatorProvider2).addProvider(provideCreateTranslatorProvider2).addProvider(provideUpdateKeysTranslatorProvider2).addProvider(provideUpdateTokenCommonTranslatorProvider2).addProvider(provideFungibleTokenInfoTranslatorProvider2).addProvider(provideNonFungibleTokenInfoTranslatorProvider2).addProvider(provideTokenInfoTranslatorProvider2).addProvider(provideTokenKeyTranslatorProvider2).build();
      // Wrapping in DoubleCheck memoizes the provider, so the HTS translator collection is built
      // once per component and shared by every later get().
      this.provideCallAttemptTranslatorsProvider2 = DoubleCheck.provider(HtsTranslatorsModule_ProvideCallAttemptTranslatorsFactory.create(namedSetOfCallTranslatorOfHtsCallAttemptProvider));
      // Requires the HTS translator collection from the previous line. The call factory created
      // here is then reused by the schedule-native translator and the HTS system contract below.
      this.htsCallFactoryProvider = DoubleCheck.provider(HtsCallFactory_Factory.create(syntheticIdsProvider, callAddressChecksProvider, verificationStrategiesProvider, provideCallAttemptTranslatorsProvider2, systemContractMethodRegistryProvider));
      // Must come after htsCallFactoryProvider is assigned. Reversing the two lines would capture
      // a null provider.
      this.scheduleNativeTranslatorProvider = DoubleCheck.provider(ScheduleNativeTranslator_Factory.create(htsCallFactoryProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideScheduleNativeTranslatorProvider = DoubleCheck.provider(HssTranslatorsModule_ProvideScheduleNativeTranslatorFactory.create(scheduleNativeTranslatorProvider));
      this.getScheduledInfoTranslatorProvider = DoubleCheck.provider(GetScheduledInfoTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideGetScheduledInfoTranslatorProvider = DoubleCheck.provider(HssTranslatorsModule_ProvideGetScheduledInfoTranslatorFactory.create(getScheduledInfoTranslatorProvider));
      // Has no dependencies, but it must exist before the schedule-call translator that takes it.
      this.scheduleCallDecoderProvider = DoubleCheck.provider(ScheduleCallDecoder_Factory.create());
      this.scheduleCallTranslatorProvider = DoubleCheck.provider(ScheduleCallTranslator_Factory.create(scheduleCallDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideScheduleCallTranslatorProvider = DoubleCheck.provider(HssTranslatorsModule_ProvideScheduleCallTranslatorFactory.create(scheduleCallTranslatorProvider));
      this.deleteScheduleTranslatorProvider = DoubleCheck.provider(DeleteScheduleTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideDeleteScheduleTranslatorProvider = DoubleCheck.provider(HssTranslatorsModule_ProvideDeleteScheduleTranslatorFactory.create(deleteScheduleTranslatorProvider));
      this.hasScheduleCapacityTranslatorProvider = DoubleCheck.provider(HasScheduleCapacityTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideHasScheduleCapacityTranslatorProvider = DoubleCheck.provider(HssTranslatorsModule_ProvideHasScheduleCapacityTranslatorFactory.create(hasScheduleCapacityTranslatorProvider));
      // The 6 matches the six addProvider calls: sign, schedule-native, get-scheduled-info,
      // schedule-call, delete-schedule and has-capacity. Each of the five providers built above
      // must be assigned before this line.
      this.namedSetOfCallTranslatorOfHssCallAttemptProvider = SetFactory.<CallTranslator<HssCallAttempt>>builder(6, 0).addProvider(provideSignScheduleTranslatorProvider).addProvider(provideScheduleNativeTranslatorProvider).addProvider(provideGetScheduledInfoTranslatorProvider).addProvider(provideScheduleCallTranslatorProvider).addProvider(provideDeleteScheduleTranslatorProvider).addProvider(provideHasScheduleCapacityTranslatorProvider).build();
      // Memoized like the HTS collection, so the HSS translators are built once per component.
      this.provideCallAttemptTranslatorsProvider3 = DoubleCheck.provider(HssTranslatorsModule_ProvideCallAttemptTranslatorsFactory.create(namedSetOfCallTranslatorOfHssCallAttemptProvider));
      // The raw Provider cast is needed because the generic factory type does not match the
      // field's Provider type directly. The result is still memoized.
      this.assetsLoaderProvider = DoubleCheck.provider((Provider) AssetsLoader_Factory.create());
      // Dispatch prices depend on the assets loader above, so that loader must be assigned first.
      this.canonicalDispatchPricesProvider = DoubleCheck.provider(CanonicalDispatchPrices_Factory.create(assetsLoaderProvider));
      // createNullable accepts a null add-on tracer supplier instead of failing at component build
      // time. Consumers must cope with a null value from this provider.
      this.addOnTracersProvider = InstanceFactory.createNullable(addOnTracersParam);
      this.provideCodeFactoryProvider = DoubleCheck.provider(ProcessorModule_ProvideCodeFactoryFactory.create());
      this.iterableStorageManagerProvider = DoubleCheck.provider(IterableStorageManager_Factory.create());
      this.frameBuilderProvider = DoubleCheck.provider(FrameBuilder_Factory.create());
      // Reads the gas calculator and entity id factory providers, which were assigned before this
      // method runs.
      this.frameRunnerProvider = DoubleCheck.provider(FrameRunner_Factory.create(customGasCalculatorProvider, entityIdFactoryProvider));
      // Provider is invariant in its type argument, so a Provider<CustomGasCalculator> can only be
      // passed where a Provider<GasCalculator> is expected by going through the raw type. The HTS
      // system contract shares the memoized call factory with the schedule-native translator.
      this.htsSystemContractProvider = DoubleCheck.provider(HtsSystemContract_Factory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, htsCallFactoryProvider, contractMetricsProvider));
      // Not wrapped in DoubleCheck, so each get() on this provider creates a new
      // ExchangeRateSystemContract instead of reusing one instance.
      this.exchangeRateSystemContractProvider = ExchangeRateSystemContract_Factory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);
    }
  }
}
