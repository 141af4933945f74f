/*
 * Builds the TransactionProcessor for the ServicesV065 binding, recorded with singleton scope. It
 * depends on seven providers, among them a CustomMessageCallProcessor, the type that the
 * message-call factory beside it supplies. create() and the constructor only capture the
 * providers. get() resolves each one in field order and passes the values by position to
 * provideTransactionProcessor. That method forwards them to V065Module and throws
 * NullPointerException on a null result.
 */
package com.evnovia.node.app.service.contract.impl.exec.v065;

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
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV065")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V065Module_ProvideTransactionProcessorFactory
    implements Factory<TransactionProcessor> {
  private final Provider<FrameBuilder> frameBuilderProvider;

  private final Provider<FrameRunner> frameRunnerProvider;

  // This has the same type as the value V065Module_ProvideMessageCallProcessorFactory produces.
  // Which binding fills this provider is decided by the component that constructs this factory.
  private final Provider<CustomMessageCallProcessor> messageCallProcessorProvider;

  // A Besu ContractCreationProcessor, passed through to the module without inspection.
  private final Provider<ContractCreationProcessor> contractCreationProcessorProvider;

  private final Provider<CustomGasCharging> gasChargingProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  // Parameter order must match create() and the field list. Each argument is stored without a null
  // check, so a null provider fails only when get() runs.
  public V065Module_ProvideTransactionProcessorFactory(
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
    // Seven provider calls run left to right on each invocation. An exception in one prevents the
    // later ones and the module call, and no result is kept for the next call.
    return provideTransactionProcessor(
        frameBuilderProvider.get(),
        frameRunnerProvider.get(),
        messageCallProcessorProvider.get(),
        contractCreationProcessorProvider.get(),
        gasChargingProvider.get(),
        featureFlagsProvider.get(),
        codeFactoryProvider.get());
  }

  public static V065Module_ProvideTransactionProcessorFactory create(
      Provider<FrameBuilder> frameBuilderProvider,
      Provider<FrameRunner> frameRunnerProvider,
      Provider<CustomMessageCallProcessor> messageCallProcessorProvider,
      Provider<ContractCreationProcessor> contractCreationProcessorProvider,
      Provider<CustomGasCharging> gasChargingProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    return new V065Module_ProvideTransactionProcessorFactory(
        frameBuilderProvider,
        frameRunnerProvider,
        messageCallProcessorProvider,
        contractCreationProcessorProvider,
        gasChargingProvider,
        featureFlagsProvider,
        codeFactoryProvider);
  }

  // A caller holding all seven dependencies can call this directly and still get the null check
  // that get() applies.
  public static TransactionProcessor provideTransactionProcessor(
      FrameBuilder frameBuilder,
      FrameRunner frameRunner,
      CustomMessageCallProcessor messageCallProcessor,
      ContractCreationProcessor contractCreationProcessor,
      CustomGasCharging gasCharging,
      FeatureFlags featureFlags,
      CodeFactory codeFactory) {
    // checkNotNullFromProvides turns a null TransactionProcessor from V065Module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        V065Module.provideTransactionProcessor(
            frameBuilder,
            frameRunner,
            messageCallProcessor,
            contractCreationProcessor,
            gasCharging,
            featureFlags,
            codeFactory));
  }
}
