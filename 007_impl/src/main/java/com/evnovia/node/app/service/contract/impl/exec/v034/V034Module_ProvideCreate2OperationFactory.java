/*
 * Supplies the ServicesV034-qualified CREATE2 Operation to a Dagger component. It reads a
 * GasCalculator, FeatureFlags and CodeFactory from their providers and passes them to
 * V034Module.provideCreate2Operation. The instance get() path and the static
 * provideCreate2Operation path both end in that one call, so both apply the same null check.
 */
package com.evnovia.node.app.service.contract.impl.exec.v034;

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
 * The scope metadata is empty, so the binding is unscoped, and this class keeps no Operation
 * between calls.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV034")
@DaggerGenerated
public final class V034Module_ProvideCreate2OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  public V034Module_ProvideCreate2OperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    // Java evaluates arguments left to right, so each call queries the gas calculator, then the
    // feature flags, then the code factory, and nothing is reused from an earlier call.
    return provideCreate2Operation(gasCalculatorProvider.get(), featureFlagsProvider.get(), codeFactoryProvider.get());
  }

  public static V034Module_ProvideCreate2OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    return new V034Module_ProvideCreate2OperationFactory(gasCalculatorProvider, featureFlagsProvider, codeFactoryProvider);
  }

  /**
   * A null result from the module method throws NullPointerException here rather than reaching the
   * caller.
   */
  public static Operation provideCreate2Operation(GasCalculator gasCalculator,
      FeatureFlags featureFlags, CodeFactory codeFactory) {
    return Preconditions.checkNotNullFromProvides(V034Module.provideCreate2Operation(gasCalculator, featureFlags, codeFactory));
  }
}
