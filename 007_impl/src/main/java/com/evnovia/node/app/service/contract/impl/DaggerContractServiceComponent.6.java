package com.evnovia.node.app.service.contract.impl;
import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideAssociationsTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideBalanceOfTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideBurnTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideClassicTransfersTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideErc20TransfersTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideErc721TransferFromTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideIsApprovedForAllTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideIsAssociatedTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideMintTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideNameTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.HtsTranslatorsModule_ProvideSymbolTranslatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.associations.AssociationsDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.associations.AssociationsTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.associations.AssociationsTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.balanceof.BalanceOfTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.balanceof.BalanceOfTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.burn.BurnDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.burn.BurnDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.burn.BurnTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.burn.BurnTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.isapprovedforall.IsApprovedForAllTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.isapprovedforall.IsApprovedForAllTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.isassociated.IsAssociatedTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.isassociated.IsAssociatedTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.mint.MintDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.mint.MintDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.mint.MintTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.mint.MintTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.name.NameTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.name.NameTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.symbol.SymbolTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.symbol.SymbolTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.ClassicTransfersDecoder;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.ClassicTransfersDecoder_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.ClassicTransfersTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.ClassicTransfersTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.Erc20TransfersTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.Erc20TransfersTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.Erc721TransferFromTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.transfer.Erc721TransferFromTranslator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.nativelibverification.NativeLibVerifier;
import com.evnovia.node.app.service.entityid.EntityIdFactory;
import com.evnovia.node.app.spi.signatures.SignatureVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.time.InstantSource;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Entry point for building the contract service component. The component's HTS translators are
 * built lazily, on first request, not when this class loads.
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {

      /**
       * Holds one provider field per binding. Each provider assigned below is wrapped in
       * DoubleCheck, so the first get() builds the object under a lock and every later get()
       * returns that instance. Each translator and decoder is therefore a single shared object for
       * the life of the component.
       */
      private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    /**
     * Every translator below reads this provider and contractMetricsProvider. Both must be
     * assigned before initialize3 runs.
     */
    Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider;

    Provider<ContractMetrics> contractMetricsProvider;

    Provider<AssociationsDecoder> associationsDecoderProvider;

    Provider<AssociationsTranslator> associationsTranslatorProvider;

    /**
     * These CallTranslator<HtsCallAttempt>-typed fields hold what the module methods return for
     * each concrete translator. Both the concrete provider and this one are memoized, so a module
     * method runs at most once however many callers ask for it.
     */
    Provider<CallTranslator<HtsCallAttempt>> provideAssociationsTranslatorProvider;

    Provider<IsAssociatedTranslator> isAssociatedTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideIsAssociatedTranslatorProvider;

    Provider<Erc20TransfersTranslator> erc20TransfersTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideErc20TransfersTranslatorProvider;

    Provider<Erc721TransferFromTranslator> erc721TransferFromTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideErc721TransferFromTranslatorProvider;

    Provider<ClassicTransfersDecoder> classicTransfersDecoderProvider;

    Provider<ClassicTransfersTranslator> classicTransfersTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideClassicTransfersTranslatorProvider;

    Provider<MintDecoder> mintDecoderProvider;

    Provider<MintTranslator> mintTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideMintTranslatorProvider;

    Provider<BurnDecoder> burnDecoderProvider;

    Provider<BurnTranslator> burnTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideBurnTranslatorProvider;

    Provider<BalanceOfTranslator> balanceOfTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideBalanceOfTranslatorProvider;

    Provider<IsApprovedForAllTranslator> isApprovedForAllTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideIsApprovedForAllTranslatorProvider;

    Provider<NameTranslator> nameTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideNameTranslatorProvider;

    Provider<SymbolTranslator> symbolTranslatorProvider;

    Provider<CallTranslator<HtsCallAttempt>> provideSymbolTranslatorProvider;

    // Wires the HTS system contract translator providers and their module bindings.
    private void initialize3(final InstantSource instantSource,
        final SignatureVerifier signatureVerifier,
        final VerificationStrategies verificationStrategies,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracers,
        final ContractMetrics contractMetrics, final SystemContractMethodRegistry systemContractMethodRegistry,
        final Set<Operation> customOps, final EntityIdFactory entityIdFactory,
        final NativeLibVerifier nativeLibVerifier) {
      // Each create call keeps the provider objects it is given, not whatever the fields hold
      // later. associationsDecoderProvider, systemContractMethodRegistryProvider and
      // contractMetricsProvider must already be non-null here. A null captured at this point would
      // only surface when the translator is first requested.
      this.associationsTranslatorProvider = DoubleCheck.provider(AssociationsTranslator_Factory.create(associationsDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      // This must come after the line above, because the module factory captures
      // associationsTranslatorProvider as it stands now. If the two lines were swapped, the module
      // would hold a null provider. The same pairwise order applies to every concrete-then-module
      // pair below.
      this.provideAssociationsTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideAssociationsTranslatorFactory.create(associationsTranslatorProvider));
      // Translators with no decoder depend only on the registry and metrics providers. Their
      // position in this method is therefore free, as long as each stays ahead of its module
      // wrapper.
      this.isAssociatedTranslatorProvider = DoubleCheck.provider(IsAssociatedTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideIsAssociatedTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideIsAssociatedTranslatorFactory.create(isAssociatedTranslatorProvider));
      this.erc20TransfersTranslatorProvider = DoubleCheck.provider(Erc20TransfersTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideErc20TransfersTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideErc20TransfersTranslatorFactory.create(erc20TransfersTranslatorProvider));
      this.erc721TransferFromTranslatorProvider = DoubleCheck.provider(Erc721TransferFromTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideErc721TransferFromTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideErc721TransferFromTranslatorFactory.create(erc721TransferFromTranslatorProvider));
      // The classic transfers, mint and burn decoders take no dependencies. Each is assigned
      // directly before the translator that consumes it, which satisfies the capture-order rule.
      this.classicTransfersDecoderProvider = DoubleCheck.provider(ClassicTransfersDecoder_Factory.create());
      // The translator receives the memoized decoder provider. Every call it handles therefore
      // shares one ClassicTransfersDecoder instance.
      this.classicTransfersTranslatorProvider = DoubleCheck.provider(ClassicTransfersTranslator_Factory.create(classicTransfersDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideClassicTransfersTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideClassicTransfersTranslatorFactory.create(classicTransfersTranslatorProvider));
      this.mintDecoderProvider = DoubleCheck.provider(MintDecoder_Factory.create());
      // The mint and burn translators take their decoder first, then the same registry and metrics
      // provider objects that every other translator here uses.
      this.mintTranslatorProvider = DoubleCheck.provider(MintTranslator_Factory.create(mintDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideMintTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideMintTranslatorFactory.create(mintTranslatorProvider));
      this.burnDecoderProvider = DoubleCheck.provider(BurnDecoder_Factory.create());
      this.burnTranslatorProvider = DoubleCheck.provider(BurnTranslator_Factory.create(burnDecoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideBurnTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideBurnTranslatorFactory.create(burnTranslatorProvider));
      this.balanceOfTranslatorProvider = DoubleCheck.provider(BalanceOfTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideBalanceOfTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideBalanceOfTranslatorFactory.create(balanceOfTranslatorProvider));
      this.isApprovedForAllTranslatorProvider = DoubleCheck.provider(IsApprovedForAllTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideIsApprovedForAllTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideIsApprovedForAllTranslatorFactory.create(isApprovedForAllTranslatorProvider));
      this.nameTranslatorProvider = DoubleCheck.provider(NameTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      this.provideNameTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideNameTranslatorFactory.create(nameTranslatorProvider));
      this.symbolTranslatorProvider = DoubleCheck.provider(SymbolTranslator_Factory.create(systemContractMethodRegistryProvider, contractMetricsProvider));
      // Once this last assignment is done, every translator field is non-null. Calling get() on
      // any of them before this point would fail on the unassigned field.
      this.provideSymbolTranslatorProvider = DoubleCheck.provider(HtsTranslatorsModule_ProvideSymbolTranslatorFactory.create(symbolTranslatorProvider));
    }
  }
}
