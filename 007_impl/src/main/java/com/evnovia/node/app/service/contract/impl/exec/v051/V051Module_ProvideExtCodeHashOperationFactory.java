/*
 * Supplies the Operation returned by V051Module.provideExtCodeHashOperation under the ServicesV051
 * qualifier. Its inputs, a GasCalculator, AddressChecks and FeatureFlags, come from three
 * providers that get() reads afresh on each call. They are passed in that fixed order to the
 * static provideExtCodeHashOperation and then to the module. @ScopeMetadata records singleton
 * scope, while the class keeps no instance itself, so any sharing of the result is up to whatever
 * calls get().
 */
package com.evnovia.node.app.service.contract.impl.exec.v051;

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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV051")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V051Module_ProvideExtCodeHashOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public V051Module_ProvideExtCodeHashOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Arguments are evaluated left to right, so the address checks are fetched after the gas
    // calculator and before the feature flags.
    return provideExtCodeHashOperation(gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  public static V051Module_ProvideExtCodeHashOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new V051Module_ProvideExtCodeHashOperationFactory(gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  // A null module result is turned into a NullPointerException here, so this method never returns
  // null.
  public static Operation provideExtCodeHashOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks, FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(V051Module.provideExtCodeHashOperation(gasCalculator, addressChecks, featureFlags));
  }
}
