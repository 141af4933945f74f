/*
 * Provides the ext-code-copy Operation for ServicesV030 from a GasCalculator, AddressChecks and
 * FeatureFlags, each drawn from its own provider. get() resolves the three in the same order that
 * V030Module.provideExtCodeCopyOperation declares its parameters.
 */
package com.evnovia.node.app.service.contract.impl.exec.v030;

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
 * The Singleton scope is recorded for Dagger's component. This factory keeps no instance of its
 * own, so calling get() directly builds again each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV030")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class V030Module_ProvideExtCodeCopyOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  // Only provider references are stored. Nothing is fetched or validated until get().
  public V030Module_ProvideExtCodeCopyOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // The gas calculator is fetched first, then the address checks, then the feature flags. An
    // exception from any of them prevents the module call.
    return provideExtCodeCopyOperation(gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  public static V030Module_ProvideExtCodeCopyOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new V030Module_ProvideExtCodeCopyOperationFactory(gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  // Usable without providers when all three dependencies are already available. A null return from
  // the module becomes a NullPointerException.
  public static Operation provideExtCodeCopyOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks, FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(V030Module.provideExtCodeCopyOperation(gasCalculator, addressChecks, featureFlags));
  }
}
