/*
 * Builds the ServicesV051 TransactionProcessor from seven dependencies, among them a
 * CustomMessageCallProcessor and a ContractCreationProcessor. get() resolves each stored provider,
 * hands every value to V051Module.provideTransactionProcessor and null-checks the result. The
 * message-call input has the same type that the message-call processor factory in this package
 * yields. The recorded Singleton scope lets the component keep one processor, although this class
 * itself builds a new one per get().
 */
package com.evnovia.node.app.service.contract.impl.exec.v051;

import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.FrameRunner;
import com.evnovia.node.app.service.contract.impl.exec.TransactionProcessor;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCharging;
import com.evnovia.node.app.service.contract.impl.exec.processors.CustomMessageCallProcessor;
import com.evnovia.node.app.service.contract.impl.exec.utils.FrameBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.code.CodeFactory;
import org.hyperledger.besu.evm.processor.ContractCreationProcessor;

/**
 * Singleton scope is metadata for the component, not behaviour of this class. Without that
 * wrapping, each get() would construct a separate processor together with fresh unscoped
 * dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV051")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class V051Module_ProvideTransactionProcessorFactory
    implements Factory<TransactionProcessor> {
  private final Provider<FrameBuilder> frameBuilderProvider;

  private final Provider<FrameRunner> frameRunnerProvider;

  // Resolving this provider may itself trigger a chain of builds: the processor's own EVM,
  // registry and system-contract dependencies if they are not yet cached.
  private final Provider<CustomMessageCallProcessor> messageCallProcessorProvider;

  // ContractCreationProcessor is the Besu type used for contract creation. It is passed through to
  // the module without use here.
  private final Provider<ContractCreationProcessor> contractCreationProcessorProvider;

  private final Provider<CustomGasCharging> gasChargingProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  // Each provider is stored unresolved. Nothing in the dependency tree is built until get() runs.
  public V051Module_ProvideTransactionProcessorFactory(
      Provider<FrameBuilder> frameBuilderProvider,
      Provider<FrameRunner> frameRunnerProvider,
      Provider<CustomMessageCallProcessor> messageCallProcessorProvider,
      Provider<ContractCreationProcessor> contractCreationProcessorProvider,
      Provider<CustomGasCharging> gasChargingProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    this.frameBuilderProvider = frameBuilderProvider;
    this.frameRunnerProvider = frameRunnerProvider;
    this.messageCallProcessorProvider = messageCallProcessorProvider;
    this.contractCreationProcessorProvider = contractCreationProcessorProvider;
    this.gasChargingProvider = gasChargingProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public TransactionProcessor get() {
    // Java evaluates these arguments left to right, so the frame builder is resolved first and the
    // code factory last. If any provider throws, the ones after it are never called and no
    // processor is built.
    return provideTransactionProcessor(
        frameBuilderProvider.get(),
        frameRunnerProvider.get(),
        messageCallProcessorProvider.get(),
        contractCreationProcessorProvider.get(),
        gasChargingProvider.get(),
        featureFlagsProvider.get(),
        codeFactoryProvider.get());
  }

  // Static creation path taking the seven providers in constructor order. It returns a new factory
  // without resolving anything.
  public static V051Module_ProvideTransactionProcessorFactory create(
      Provider<FrameBuilder> frameBuilderProvider,
      Provider<FrameRunner> frameRunnerProvider,
      Provider<CustomMessageCallProcessor> messageCallProcessorProvider,
      Provider<ContractCreationProcessor> contractCreationProcessorProvider,
      Provider<CustomGasCharging> gasChargingProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    return new V051Module_ProvideTransactionProcessorFactory(
        frameBuilderProvider,
        frameRunnerProvider,
        messageCallProcessorProvider,
        contractCreationProcessorProvider,
        gasChargingProvider,
        featureFlagsProvider,
        codeFactoryProvider);
  }

  // Can be called directly with already-built values. The providers are skipped, but the module
  // method and the null check run exactly as in get().
  public static TransactionProcessor provideTransactionProcessor(
      FrameBuilder frameBuilder,
      FrameRunner frameRunner,
      CustomMessageCallProcessor messageCallProcessor,
      ContractCreationProcessor contractCreationProcessor,
      CustomGasCharging gasCharging,
      FeatureFlags featureFlags,
      CodeFactory codeFactory) {
    // checkNotNullFromProvides throws NullPointerException if V051Module returns null, so a
    // missing processor surfaces when the graph is built rather than on the first transaction.
    return Preconditions.checkNotNullFromProvides(
        V051Module.provideTransactionProcessor(
            frameBuilder,
            frameRunner,
            messageCallProcessor,
            contractCreationProcessor,
            gasCharging,
            featureFlags,
            codeFactory));
  }
}
