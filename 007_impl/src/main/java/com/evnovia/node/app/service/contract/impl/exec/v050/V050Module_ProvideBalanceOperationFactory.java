/*
 * Wraps the static V050Module.provideBalanceOperation method as a Dagger Factory for an EVM
 * Operation bound under the ServicesV050 qualifier. The three providers are fixed at construction.
 * Each get() pulls a gas calculator, address checks and feature flags from them and hands them to
 * the static provideBalanceOperation, which rejects a null result. Nothing is cached here, so
 * every get() call reaches the module method again.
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
public final class V050Module_ProvideBalanceOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public V050Module_ProvideBalanceOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Providers are read in the same order as the module method's parameters, and they are queried
    // again on every call rather than reused.
    return provideBalanceOperation(gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  public static V050Module_ProvideBalanceOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new V050Module_ProvideBalanceOperationFactory(gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  public static Operation provideBalanceOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks, FeatureFlags featureFlags) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null Operation.
    return Preconditions.checkNotNullFromProvides(V050Module.provideBalanceOperation(gasCalculator, addressChecks, featureFlags));
  }
}
