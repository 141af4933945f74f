/*
 * Supplies the Operation returned by V051Module.provideCreate2Operation under the ServicesV051
 * qualifier. The factory holds providers for a GasCalculator, FeatureFlags and a CodeFactory, and
 * get() pulls one value from each and hands all three to the module method. @ScopeMetadata here
 * names no scope, and the class caches nothing. Every get() call therefore produces whatever the
 * module method returns on that call.
 */
package com.evnovia.node.app.service.contract.impl.exec.v051;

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

@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV051")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V051Module_ProvideCreate2OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  public V051Module_ProvideCreate2OperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    // The providers are queried in constructor order: gas calculator, feature flags, then code
    // factory. Swapping constructor arguments of the same shape would not compile, because the
    // three types differ.
    return provideCreate2Operation(gasCalculatorProvider.get(), featureFlagsProvider.get(), codeFactoryProvider.get());
  }

  public static V051Module_ProvideCreate2OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    return new V051Module_ProvideCreate2OperationFactory(gasCalculatorProvider, featureFlagsProvider, codeFactoryProvider);
  }

  // This is the entry point for callers that already hold all three dependencies. A null result
  // from the module is turned into a NullPointerException here instead of being returned.
  public static Operation provideCreate2Operation(GasCalculator gasCalculator,
      FeatureFlags featureFlags, CodeFactory codeFactory) {
    return Preconditions.checkNotNullFromProvides(V051Module.provideCreate2Operation(gasCalculator, featureFlags, codeFactory));
  }
}
