/*
 * Builds the ext-code-hash Operation bound under ServicesV030. It resolves a GasCalculator,
 * AddressChecks and FeatureFlags through providers and delegates construction to
 * V030Module.provideExtCodeHashOperation. It has the same shape as the ext-code-copy and
 * ext-code-size factories, so a change to the module method's parameters has to be mirrored in all
 * of them.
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
 * The Singleton scope applies to the binding. Direct calls to get() on this class still invoke
 * V030Module every time.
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
public final class V030Module_ProvideExtCodeHashOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  // Stores providers in the same order as the static create and get() use.
  public V030Module_ProvideExtCodeHashOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Arguments are resolved left to right, so the gas calculator is fetched before the address
    // checks and feature flags.
    return provideExtCodeHashOperation(gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  public static V030Module_ProvideExtCodeHashOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new V030Module_ProvideExtCodeHashOperationFactory(gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  // Static path that bypasses the providers. Dagger's check throws NullPointerException if the
  // module returns null.
  public static Operation provideExtCodeHashOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks, FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(V030Module.provideExtCodeHashOperation(gasCalculator, addressChecks, featureFlags));
  }
}
