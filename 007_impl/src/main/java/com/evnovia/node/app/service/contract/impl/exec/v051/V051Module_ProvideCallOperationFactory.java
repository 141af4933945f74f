/*
 * Wraps V051Module's ServicesV051-qualified call binding as a Dagger factory. Unlike the balance
 * and call-code factories, its fields, constructor and parameters run gas calculator, then feature
 * flags, then address checks, following the module method's order. get() reads each provider and
 * routes the values through the static provideCallOperation, which delegates to the module and
 * refuses a null result.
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

@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV051")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class V051Module_ProvideCallOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  public V051Module_ProvideCallOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<AddressChecks> addressChecksProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.addressChecksProvider = addressChecksProvider;
  }

  @Override
  public Operation get() {
    // Providers are read on every call and no result is cached, so each get() runs the module
    // method again.
    return provideCallOperation(gasCalculatorProvider.get(), featureFlagsProvider.get(), addressChecksProvider.get());
  }

  public static V051Module_ProvideCallOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<AddressChecks> addressChecksProvider) {
    return new V051Module_ProvideCallOperationFactory(gasCalculatorProvider, featureFlagsProvider, addressChecksProvider);
  }

  public static Operation provideCallOperation(GasCalculator gasCalculator,
      FeatureFlags featureFlags, AddressChecks addressChecks) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so the
    // returned Operation is never null.
    return Preconditions.checkNotNullFromProvides(V051Module.provideCallOperation(gasCalculator, featureFlags, addressChecks));
  }
}
