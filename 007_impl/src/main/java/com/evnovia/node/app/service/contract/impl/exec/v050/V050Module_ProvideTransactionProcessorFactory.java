/*
 * Builds the TransactionProcessor for the ServicesV050 binding from seven dependencies: frame
 * builder, frame runner, message-call processor, contract-creation processor, gas charging,
 * feature flags and code factory. get() takes one value from each stored provider and passes them
 * in field order to the static provideTransactionProcessor. That method delegates to
 * V050Module.provideTransactionProcessor and throws NullPointerException if it returns null. The
 * class keeps no state beyond the seven providers, and create() only forwards to the constructor.
 */
package com.evnovia.node.app.service.contract.impl.exec.v050;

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
 * The Singleton scope is metadata only; this factory holds no built processor, so each get() call
 * makes V050Module build a new TransactionProcessor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV050")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V050Module_ProvideTransactionProcessorFactory implements Factory<TransactionProcessor> {
  private final Provider<FrameBuilder> frameBuilderProvider;

  private final Provider<FrameRunner> frameRunnerProvider;

  // Supplies a CustomMessageCallProcessor, the type this package's message-call factory produces,
  // for the processor to use on message calls.
  private final Provider<CustomMessageCallProcessor> messageCallProcessorProvider;

  // Supplies a ContractCreationProcessor of the library type; it is passed through without any
  // check in this class.
  private final Provider<ContractCreationProcessor> contractCreationProcessorProvider;

  private final Provider<CustomGasCharging> gasChargingProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  public V050Module_ProvideTransactionProcessorFactory(Provider<FrameBuilder> frameBuilderProvider,
      Provider<FrameRunner> frameRunnerProvider,
      Provider<CustomMessageCallProcessor> messageCallProcessorProvider,
      Provider<ContractCreationProcessor> contractCreationProcessorProvider,
      Provider<CustomGasCharging> gasChargingProvider, Provider<FeatureFlags> featureFlagsProvider,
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
    // All seven providers are queried left to right before V050Module is called; if any provider
    // throws, the later providers are skipped and no processor is created.
    return provideTransactionProcessor(frameBuilderProvider.get(), frameRunnerProvider.get(), messageCallProcessorProvider.get(), contractCreationProcessorProvider.get(), gasChargingProvider.get(), featureFlagsProvider.get(), codeFactoryProvider.get());
  }

  public static V050Module_ProvideTransactionProcessorFactory create(
      Provider<FrameBuilder> frameBuilderProvider, Provider<FrameRunner> frameRunnerProvider,
      Provider<CustomMessageCallProcessor> messageCallProcessorProvider,
      Provider<ContractCreationProcessor> contractCreationProcessorProvider,
      Provider<CustomGasCharging> gasChargingProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CodeFactory> codeFactoryProvider) {
    return new V050Module_ProvideTransactionProcessorFactory(frameBuilderProvider, frameRunnerProvider, messageCallProcessorProvider, contractCreationProcessorProvider, gasChargingProvider, featureFlagsProvider, codeFactoryProvider);
  }

  public static TransactionProcessor provideTransactionProcessor(FrameBuilder frameBuilder,
      FrameRunner frameRunner, CustomMessageCallProcessor messageCallProcessor,
      ContractCreationProcessor contractCreationProcessor, CustomGasCharging gasCharging,
      FeatureFlags featureFlags, CodeFactory codeFactory) {
    // checkNotNullFromProvides ensures a null from V050Module fails here with NullPointerException
    // instead of being injected into dependents.
    return Preconditions.checkNotNullFromProvides(V050Module.provideTransactionProcessor(frameBuilder, frameRunner, messageCallProcessor, contractCreationProcessor, gasCharging, featureFlags, codeFactory));
  }
}
