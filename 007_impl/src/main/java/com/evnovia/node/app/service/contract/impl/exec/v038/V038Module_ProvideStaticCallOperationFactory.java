/*
 * Supplies an Operation made by V038Module.provideStaticCallOperation from a GasCalculator,
 * AddressChecks and FeatureFlags. get() resolves all three providers on each call and passes them
 * in that order; the static provideStaticCallOperation runs the same null-checked module call for
 * a caller that already holds the three values, and create only wraps the providers.
 */
package com.evnovia.node.app.service.contract.impl.exec.v038;

import com.evnovia.node.app.service.contract.impl.exec.AddressChecks;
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
 * The scope metadata is empty, so the binding is unscoped and no sharing of the operation is asked
 * for here.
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
public final class V038Module_ProvideStaticCallOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  // The three providers are stored as given, with no null checks; a null provider fails only
  // inside get().
  public V038Module_ProvideStaticCallOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // All three providers are read before the module method runs, so an exception from any of them
    // means no operation is built.
    return provideStaticCallOperation(gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  public static V038Module_ProvideStaticCallOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new V038Module_ProvideStaticCallOperationFactory(gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  public static Operation provideStaticCallOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks, FeatureFlags featureFlags) {
    // A null operation from the module causes NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(V038Module.provideStaticCallOperation(gasCalculator, addressChecks, featureFlags));
  }
}
