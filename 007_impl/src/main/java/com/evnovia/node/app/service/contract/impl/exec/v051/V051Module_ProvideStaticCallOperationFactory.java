/*
 * Supplies the ServicesV051 StaticCall Operation from three inputs: a GasCalculator, AddressChecks
 * and FeatureFlags. get() resolves the providers in that order, passes the values to
 * V051Module.provideStaticCallOperation and rejects null. The binding carries no scope, so
 * repeated requests each go back through the module method.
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

/**
 * The empty scope metadata means unscoped. Unlike the SelfDestruct factory, which records
 * Singleton, no single instance is kept for this binding.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV051")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class V051Module_ProvideStaticCallOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  // Stores the three providers without calling any of them, so building the factory has no side
  // effects on its dependencies.
  public V051Module_ProvideStaticCallOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Resolution order is calculator, address checks, feature flags. A failure in one provider
    // stops the later ones from being asked.
    return provideStaticCallOperation(
        gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  // Static equivalent of the constructor. It takes the providers in the same order and creates the
  // factory without resolving them.
  public static V051Module_ProvideStaticCallOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new V051Module_ProvideStaticCallOperationFactory(
        gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  public static Operation provideStaticCallOperation(
      GasCalculator gasCalculator, AddressChecks addressChecks, FeatureFlags featureFlags) {
    // A null operation from the module method raises NullPointerException here, before any caller
    // of get() can receive it.
    return Preconditions.checkNotNullFromProvides(
        V051Module.provideStaticCallOperation(gasCalculator, addressChecks, featureFlags));
  }
}
