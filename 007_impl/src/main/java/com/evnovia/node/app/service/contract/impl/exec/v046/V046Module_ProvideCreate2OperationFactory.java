/*
 * Builds the CREATE2 operation for the ServicesV046 instruction set from a gas calculator, feature
 * flags and a code factory. Each get() resolves all three dependencies from their providers, in
 * declared order, and forwards them through the static provide method to V046Module. The empty
 * ScopeMetadata marks this binding as unscoped, so every get() runs the module method again
 * instead of reusing an earlier result.
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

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
 * No scope name is recorded here, unlike the Singleton bindings elsewhere in this package.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV046")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V046Module_ProvideCreate2OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // Feature flags are passed to the module together with the gas calculator; this factory does not
  // read or interpret them itself.
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  public V046Module_ProvideCreate2OperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    // The arguments must follow provideCreate2Operation's order: gas calculator, feature flags,
    // code factory. Their types all differ, so a reordering would fail to compile rather than mix
    // them up silently.
    return provideCreate2Operation(gasCalculatorProvider.get(), featureFlagsProvider.get(), codeFactoryProvider.get());
  }

  public static V046Module_ProvideCreate2OperationFactory create(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CodeFactory> codeFactoryProvider) {
    return new V046Module_ProvideCreate2OperationFactory(gasCalculatorProvider, featureFlagsProvider, codeFactoryProvider);
  }

  public static Operation provideCreate2Operation(GasCalculator gasCalculator, FeatureFlags featureFlags,
      CodeFactory codeFactory) {
    // A null from the module raises NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(V046Module.provideCreate2Operation(gasCalculator, featureFlags, codeFactory));
  }
}
