/*
 * Exposes V050Module.provideCallOperation as a Dagger Factory for the ServicesV050-qualified CALL
 * Operation. Unlike the balance and call-code factories, the feature flags provider comes before
 * the address checks provider here. That order follows the parameter order of the module method
 * and runs through the fields, the constructor, create() and get(). Each get() resolves the three
 * providers and delegates to the static provideCallOperation, which refuses a null result.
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
public final class V050Module_ProvideCallOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  public V050Module_ProvideCallOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<AddressChecks> addressChecksProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.addressChecksProvider = addressChecksProvider;
  }

  @Override
  public Operation get() {
    // The arguments go in the order gas calculator, feature flags, address checks; callers of
    // create() and the constructor must pass providers in that same order.
    return provideCallOperation(gasCalculatorProvider.get(), featureFlagsProvider.get(), addressChecksProvider.get());
  }

  public static V050Module_ProvideCallOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<AddressChecks> addressChecksProvider) {
    return new V050Module_ProvideCallOperationFactory(gasCalculatorProvider, featureFlagsProvider, addressChecksProvider);
  }

  public static Operation provideCallOperation(GasCalculator gasCalculator, FeatureFlags featureFlags,
      AddressChecks addressChecks) {
    // A null from V050Module.provideCallOperation makes checkNotNullFromProvides throw a
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(V050Module.provideCallOperation(gasCalculator, featureFlags, addressChecks));
  }
}
