/*
 * Supplies the ServicesV046-qualified StaticCall Operation to Dagger. get resolves a
 * GasCalculator, AddressChecks and FeatureFlags and passes them in that order to
 * V046Module.provideStaticCallOperation, then rejects a null result. Its ScopeMetadata names no
 * scope, so the binding is unscoped: each injection can trigger a fresh get, which resolves all
 * three providers and runs the module method again.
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
public final class V046Module_ProvideStaticCallOperationFactory implements Factory<Operation> {
  // All three providers are stored unresolved, so constructing the factory has no effect on the
  // dependencies.
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public V046Module_ProvideStaticCallOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider, Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Resolution order is calculator, address checks, then flags, because Java evaluates arguments
    // left to right. Whichever provider throws first stops the rest.
    return provideStaticCallOperation(gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  // Static alternative to the constructor, taking the three providers in the same order.
  public static V046Module_ProvideStaticCallOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new V046Module_ProvideStaticCallOperationFactory(gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  public static Operation provideStaticCallOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks, FeatureFlags featureFlags) {
    // A null from the module method is converted into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(V046Module.provideStaticCallOperation(gasCalculator, addressChecks, featureFlags));
  }
}
