/*
 * Provides the ServicesV051 SLoad Operation from a GasCalculator and FeatureFlags. get() resolves
 * both providers, passes the values to V051Module.provideSLoadOperation and rejects a null result.
 */
package com.evnovia.node.app.service.contract.impl.exec.v051;

import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * The empty scope metadata marks this binding as unscoped, unlike the Log and registry factories.
 * Every request therefore reaches get() and calls the module method again.
 */
@ScopeMetadata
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
public final class V051Module_ProvideSLoadOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // FeatureFlags is supplied alongside the calculator, so the module method can shape the
  // operation from both values.
  private final Provider<FeatureFlags> featureFlagsProvider;

  public V051Module_ProvideSLoadOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider, Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // The gas calculator is resolved before the feature flags. If that provider throws, the flags
    // are never requested.
    return provideSLoadOperation(gasCalculatorProvider.get(), featureFlagsProvider.get());
  }

  public static V051Module_ProvideSLoadOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new V051Module_ProvideSLoadOperationFactory(
        gasCalculatorProvider, featureFlagsProvider);
  }

  public static Operation provideSLoadOperation(
      GasCalculator gasCalculator, FeatureFlags featureFlags) {
    // The null check makes a missing SLoad operation fail at injection with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        V051Module.provideSLoadOperation(gasCalculator, featureFlags));
  }
}
