/*
 * Turns V050Module.provideCallCodeOperation into a Dagger Factory for the ServicesV050-qualified
 * CALLCODE Operation. It has the same shape as the balance factory: the providers for the gas
 * calculator, address checks and feature flags are stored at construction. On each get() they are
 * resolved and passed to the static provideCallCodeOperation, which delegates to the module and
 * refuses a null result. No Operation is kept, so repeated get() calls each invoke the module
 * method.
 */
package com.evnovia.node.app.service.contract.impl.exec.v050;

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

@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV050")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class V050Module_ProvideCallCodeOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public V050Module_ProvideCallCodeOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Each call asks all three providers for their current values and builds from those, so this
    // factory adds no caching of its own.
    return provideCallCodeOperation(gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  public static V050Module_ProvideCallCodeOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new V050Module_ProvideCallCodeOperationFactory(gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  public static Operation provideCallCodeOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks, FeatureFlags featureFlags) {
    // The module's result goes through checkNotNullFromProvides, which throws a
    // NullPointerException instead of letting a null Operation into the graph.
    return Preconditions.checkNotNullFromProvides(V050Module.provideCallCodeOperation(gasCalculator, addressChecks, featureFlags));
  }
}
