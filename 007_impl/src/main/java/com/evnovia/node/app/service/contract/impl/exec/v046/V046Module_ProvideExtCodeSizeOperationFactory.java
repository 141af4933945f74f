/*
 * Creates the EXTCODESIZE operation for the ServicesV046 instruction set from a gas calculator,
 * address checks and feature flags. get() pulls each dependency from its provider, then forwards
 * them via the static provide method to V046Module, which must return a non-null operation. Like
 * the other EXTCODE factories here, it records Singleton scope while holding no instance itself.
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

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
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV046")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V046Module_ProvideExtCodeSizeOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // Forwarded to the module without use here; the operation decides how the checks apply.
  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public V046Module_ProvideExtCodeSizeOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider, Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Providers are queried left to right, matching the module method's parameter order.
    return provideExtCodeSizeOperation(gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  // Static constructor for the component; it captures providers but does not call them.
  public static V046Module_ProvideExtCodeSizeOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new V046Module_ProvideExtCodeSizeOperationFactory(gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  public static Operation provideExtCodeSizeOperation(GasCalculator gasCalculator, AddressChecks addressChecks,
      FeatureFlags featureFlags) {
    // A null from V046Module fails immediately with NullPointerException.
    return Preconditions.checkNotNullFromProvides(V046Module.provideExtCodeSizeOperation(gasCalculator, addressChecks, featureFlags));
  }
}
