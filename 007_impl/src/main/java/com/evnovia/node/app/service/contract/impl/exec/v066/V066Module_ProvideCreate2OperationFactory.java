/*
 * Builds the CREATE2 operation for the V066 services from a gas calculator, feature flags and a
 * code factory, and leaves the construction itself to V066Module.provideCreate2Operation. create()
 * takes the three providers once. Each later get() asks all three providers again and calls the
 * module method, so no operation is held in this class.
 */
package com.evnovia.node.app.service.contract.impl.exec.v066;

import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.code.CodeFactory;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * The empty scope metadata marks this binding as unscoped, unlike the singleton-scoped factories
 * beside it, so nothing here restricts it to one shared instance.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV066")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V066Module_ProvideCreate2OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  public V066Module_ProvideCreate2OperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    // The providers are consulted in argument order (gas calculator, then feature flags, then code
    // factory), once per call.
    return provideCreate2Operation(gasCalculatorProvider.get(), featureFlagsProvider.get(), codeFactoryProvider.get());
  }

  public static V066Module_ProvideCreate2OperationFactory create(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CodeFactory> codeFactoryProvider) {
    return new V066Module_ProvideCreate2OperationFactory(gasCalculatorProvider, featureFlagsProvider, codeFactoryProvider);
  }

  public static Operation provideCreate2Operation(GasCalculator gasCalculator, FeatureFlags featureFlags,
      CodeFactory codeFactory) {
    // A null from the module method becomes a NullPointerException here, rather than a null
    // operation being handed on.
    return Preconditions.checkNotNullFromProvides(V066Module.provideCreate2Operation(gasCalculator, featureFlags, codeFactory));
  }
}
