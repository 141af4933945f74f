/*
 * Supplies the ServicesV034-qualified EXTCODESIZE Operation. It collects a GasCalculator,
 * AddressChecks and FeatureFlags from providers and passes them to
 * V034Module.provideExtCodeSizeOperation. Apart from the module method it calls, the wiring is the
 * same as in the EXTCODECOPY and EXTCODEHASH factories.
 */
package com.evnovia.node.app.service.contract.impl.exec.v034;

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
 * The Singleton scope metadata applies at the component; this factory keeps no instance, so a
 * direct get() builds a new Operation each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV034")
@DaggerGenerated
public final class V034Module_ProvideExtCodeSizeOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public V034Module_ProvideExtCodeSizeOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Arguments are evaluated left to right, so the providers are asked in the order gas
    // calculator, address checks, feature flags.
    return provideExtCodeSizeOperation(gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  public static V034Module_ProvideExtCodeSizeOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new V034Module_ProvideExtCodeSizeOperationFactory(gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  /**
   * A null module result throws NullPointerException here rather than being returned.
   */
  public static Operation provideExtCodeSizeOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks, FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(V034Module.provideExtCodeSizeOperation(gasCalculator, addressChecks, featureFlags));
  }
}
