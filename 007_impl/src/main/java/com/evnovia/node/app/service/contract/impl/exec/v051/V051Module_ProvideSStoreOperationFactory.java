/*
 * Supplies the ServicesV051 SStore Operation. get() resolves a GasCalculator and FeatureFlags,
 * hands both to V051Module.provideSStoreOperation and returns the result only if it is not null.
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
 * No scope is recorded, so the component keeps no shared instance. Each injection request runs
 * get() and obtains whatever the module method builds at that moment.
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
public final class V051Module_ProvideSStoreOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // Provider for the flags, held rather than resolved so that the flags are read only when an
  // operation is built.
  private final Provider<FeatureFlags> featureFlagsProvider;

  public V051Module_ProvideSStoreOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider, Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Arguments are evaluated left to right: calculator first, then feature flags.
    return provideSStoreOperation(gasCalculatorProvider.get(), featureFlagsProvider.get());
  }

  public static V051Module_ProvideSStoreOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new V051Module_ProvideSStoreOperationFactory(
        gasCalculatorProvider, featureFlagsProvider);
  }

  // Static form for callers that already hold both values; it applies the same null check as
  // get().
  public static Operation provideSStoreOperation(
      GasCalculator gasCalculator, FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(
        V051Module.provideSStoreOperation(gasCalculator, featureFlags));
  }
}
