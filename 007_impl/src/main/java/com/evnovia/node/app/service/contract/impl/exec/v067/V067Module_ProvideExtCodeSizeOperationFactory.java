/*
 * Yields the ExtCodeSize Operation under the ServicesV067 qualifier, assembled by the static
 * V067Module.provideExtCodeSizeOperation from a gas calculator, address checks and feature flags.
 * Although the scope metadata says Singleton, this class caches nothing. Every get() fetches its
 * three inputs and asks the module method for the operation.
 */
package com.evnovia.node.app.service.contract.impl.exec.v067;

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
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV067")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class V067Module_ProvideExtCodeSizeOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public V067Module_ProvideExtCodeSizeOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // The argument order must line up with provideExtCodeSizeOperation: gas calculator, address
    // checks, feature flags. Because the three types differ, a mismatch would fail to compile.
    return provideExtCodeSizeOperation(gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  public static V067Module_ProvideExtCodeSizeOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new V067Module_ProvideExtCodeSizeOperationFactory(gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  // Static, so callers that already hold the three dependencies can get the operation without
  // providers. A null from the module still throws.
  public static Operation provideExtCodeSizeOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks, FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(V067Module.provideExtCodeSizeOperation(gasCalculator, addressChecks, featureFlags));
  }
}
