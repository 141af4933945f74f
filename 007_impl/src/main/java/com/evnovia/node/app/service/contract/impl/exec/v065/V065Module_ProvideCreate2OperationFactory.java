/*
 * Supplies a CREATE2 Operation bound under the ServicesV065 qualifier by passing a gas calculator,
 * feature flags and a code factory to V065Module.provideCreate2Operation. The component builds the
 * factory through create with one provider per input. Each get resolves all three providers in
 * turn and hands the values to the static provide method, which turns a null result into a
 * NullPointerException.
 */
package com.evnovia.node.app.service.contract.impl.exec.v065;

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
 * An empty scope marks this binding unscoped, unlike the singleton-scoped bindings beside it, so
 * every request can yield a fresh operation instance.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV065")
@DaggerGenerated
public final class V065Module_ProvideCreate2OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  public V065Module_ProvideCreate2OperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    // The argument order must match the module method's parameters: gas calculator, feature flags,
    // then code factory.
    return provideCreate2Operation(gasCalculatorProvider.get(), featureFlagsProvider.get(), codeFactoryProvider.get());
  }

  public static V065Module_ProvideCreate2OperationFactory create(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CodeFactory> codeFactoryProvider) {
    return new V065Module_ProvideCreate2OperationFactory(gasCalculatorProvider, featureFlagsProvider, codeFactoryProvider);
  }

  public static Operation provideCreate2Operation(GasCalculator gasCalculator, FeatureFlags featureFlags,
      CodeFactory codeFactory) {
    return Preconditions.checkNotNullFromProvides(V065Module.provideCreate2Operation(gasCalculator, featureFlags, codeFactory));
  }
}
