/*
 * Produces the DELEGATECALL operation for the ServicesV046 instruction set from a gas calculator,
 * address checks and feature flags. Each get() draws all three from their providers and passes
 * them to V046Module via the static provide method, which fails fast on a null result. As with
 * CREATE and CREATE2, the empty ScopeMetadata leaves this binding unscoped, so nothing here caches
 * the returned operation.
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

@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV046")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V046Module_ProvideDelegateCallOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // Address checks are injected only to be passed through to the module; this class applies none
  // itself.
  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public V046Module_ProvideDelegateCallOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider, Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Providers are queried in order: gas calculator, address checks, then feature flags. The
    // order matches the module method's parameters, and since the types differ, a swap would not
    // compile.
    return provideDelegateCallOperation(gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  // Static constructor used by the component wiring; it just stores the three providers and
  // resolves nothing until get() is called.
  public static V046Module_ProvideDelegateCallOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new V046Module_ProvideDelegateCallOperationFactory(gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  public static Operation provideDelegateCallOperation(GasCalculator gasCalculator, AddressChecks addressChecks,
      FeatureFlags featureFlags) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(V046Module.provideDelegateCallOperation(gasCalculator, addressChecks, featureFlags));
  }
}
