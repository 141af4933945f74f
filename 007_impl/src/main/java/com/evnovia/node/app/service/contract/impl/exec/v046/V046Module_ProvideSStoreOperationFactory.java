/*
 * Supplies the ServicesV046-qualified SStore Operation to Dagger by resolving a GasCalculator and
 * FeatureFlags in get and passing them to V046Module.provideSStoreOperation. The empty
 * ScopeMetadata marks the binding unscoped. Unlike the singleton factories beside it, nothing
 * caches the result, so three injections mean three module calls.
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV046")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V046Module_ProvideSStoreOperationFactory implements Factory<Operation> {
  // Held as providers and resolved only inside get.
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public V046Module_ProvideSStoreOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Arguments resolve left to right, calculator first and then flags. The flags value is read
    // fresh on every get because of the missing scope.
    return provideSStoreOperation(gasCalculatorProvider.get(), featureFlagsProvider.get());
  }

  public static V046Module_ProvideSStoreOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<FeatureFlags> featureFlagsProvider) {
    // Static alternative to the constructor, taking the providers in the same order.
    return new V046Module_ProvideSStoreOperationFactory(gasCalculatorProvider, featureFlagsProvider);
  }

  public static Operation provideSStoreOperation(GasCalculator gasCalculator,
      FeatureFlags featureFlags) {
    // Rejects a null operation from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(V046Module.provideSStoreOperation(gasCalculator, featureFlags));
  }
}
