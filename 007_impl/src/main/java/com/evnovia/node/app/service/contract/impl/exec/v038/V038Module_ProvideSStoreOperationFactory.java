/*
 * Supplies an Operation made by V038Module.provideSStoreOperation from a GasCalculator and
 * FeatureFlags, each fetched from its provider when get() runs. The static provideSStoreOperation
 * gives a caller holding both values the same null-checked module call, and create only wraps the
 * providers.
 */
package com.evnovia.node.app.service.contract.impl.exec.v038;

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
 * Empty scope metadata marks this binding unscoped, so each request through the factory may yield
 * a separate operation.
 */
@DaggerGenerated
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV038")
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class V038Module_ProvideSStoreOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  // Providers are kept as passed in; a null provider shows up only at get().
  public V038Module_ProvideSStoreOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Arguments go to the module in gas calculator, then feature flags order.
    return provideSStoreOperation(gasCalculatorProvider.get(), featureFlagsProvider.get());
  }

  public static V038Module_ProvideSStoreOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new V038Module_ProvideSStoreOperationFactory(gasCalculatorProvider, featureFlagsProvider);
  }

  public static Operation provideSStoreOperation(GasCalculator gasCalculator,
      FeatureFlags featureFlags) {
    // A null result from the module ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(V038Module.provideSStoreOperation(gasCalculator, featureFlags));
  }
}
