/*
 * Supplies the STATICCALL Operation for the ServicesV066 graph. get() resolves three dependencies
 * in order: GasCalculator, AddressChecks and FeatureFlags. It passes them to
 * provideStaticCallOperation, which delegates to V066Module and rejects a null return.
 */
package com.evnovia.node.app.service.contract.impl.exec.v066;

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
 * The empty scope makes this binding unscoped. Each injection calls get() and rebuilds the
 * operation from freshly resolved dependencies.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV066")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class V066Module_ProvideStaticCallOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // Same AddressChecks type the self-destruct and message-call factories consume, taken here from
  // this graph's binding.
  private final Provider<AddressChecks> addressChecksProvider;

  // FeatureFlags joins the other two inputs, so the built operation can depend on the flags bound
  // in the graph.
  private final Provider<FeatureFlags> featureFlagsProvider;

  public V066Module_ProvideStaticCallOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // The three providers are queried left to right. If an earlier one throws, the later ones are
    // not called.
    return provideStaticCallOperation(gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  public static V066Module_ProvideStaticCallOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    // Equivalent to the constructor. The component uses this static form when wiring.
    return new V066Module_ProvideStaticCallOperationFactory(gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  public static Operation provideStaticCallOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks, FeatureFlags featureFlags) {
    // Argument order must match V066Module.provideStaticCallOperation exactly. Only a null result
    // from that method is rejected here.
    return Preconditions.checkNotNullFromProvides(
        V066Module.provideStaticCallOperation(gasCalculator, addressChecks, featureFlags));
  }
}
