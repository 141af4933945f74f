/*
 * Supplies the ServicesV046-qualified TransactionProcessor to Dagger. It resolves seven
 * collaborators: FrameBuilder, FrameRunner, a CustomMessageCallProcessor, Besu's
 * ContractCreationProcessor, CustomGasCharging, FeatureFlags and a CodeFactory, and passes them to
 * V046Module.provideTransactionProcessor. The constructor only records providers; all resolution
 * happens inside get. Singleton scope metadata lets the component build one processor and reuse
 * it, because this class itself keeps no instance and would call the module method again on every
 * get.
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV046")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class V046Module_ProvideTransactionProcessorFactory implements Factory<TransactionProcessor> {
  // Each provider field is resolved only when get runs, never at construction.
  private final Provider<FrameBuilder> frameBuilderProvider;

  private final Provider<FrameRunner> frameRunnerProvider;

  // Because this is a provider, any cost of building the message call processor is paid on the
  // first get, not when the factory is created.
  private final Provider<CustomMessageCallProcessor> messageCallProcessorProvider;

  // Besu's own creation processor type, passed through beside the custom message call processor.
  private final Provider<ContractCreationProcessor> contractCreationProcessorProvider;

  private final Provider<CustomGasCharging> gasChargingProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  // The CodeFactory is the last dependency resolved, matching its final position in the module
  // call.
  private final Provider<CodeFactory> codeFactoryProvider;

  // Stores the seven providers in parameter order without calling any of them.
  public V046Module_ProvideTransactionProcessorFactory(Provider<FrameBuilder> frameBuilderProvider,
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
    // Java evaluates these arguments left to right, so resolution runs frame builder, frame
    // runner, message call processor, creation processor, gas charging, flags, code factory. For
    // example, if the gas charging provider throws, the flags and code factory are never requested
    // and no processor is returned.
    return provideTransactionProcessor(frameBuilderProvider.get(), frameRunnerProvider.get(), messageCallProcessorProvider.get(), contractCreationProcessorProvider.get(), gasChargingProvider.get(), featureFlagsProvider.get(), codeFactoryProvider.get());
  }

  // Static alternative to the constructor, taking the providers in the same order.
  public static V046Module_ProvideTransactionProcessorFactory create(
      Provider<FrameBuilder> frameBuilderProvider, Provider<FrameRunner> frameRunnerProvider,
      Provider<CustomMessageCallProcessor> messageCallProcessorProvider,
      Provider<ContractCreationProcessor> contractCreationProcessorProvider,
      Provider<CustomGasCharging> gasChargingProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    return new V046Module_ProvideTransactionProcessorFactory(frameBuilderProvider, frameRunnerProvider, messageCallProcessorProvider, contractCreationProcessorProvider, gasChargingProvider, featureFlagsProvider, codeFactoryProvider);
  }

  public static TransactionProcessor provideTransactionProcessor(FrameBuilder frameBuilder,
      FrameRunner frameRunner, CustomMessageCallProcessor messageCallProcessor,
      ContractCreationProcessor contractCreationProcessor, CustomGasCharging gasCharging,
      FeatureFlags featureFlags, CodeFactory codeFactory) {
    // Rejects a null TransactionProcessor from the module method with a NullPointerException,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(V046Module.provideTransactionProcessor(frameBuilder, frameRunner, messageCallProcessor, contractCreationProcessor, gasCharging, featureFlags, codeFactory));
  }
}
