/*
 * Supplies an EXTCODECOPY Operation bound under the ServicesV065 qualifier. The component creates
 * the factory through create with providers for a gas calculator, address checks and feature
 * flags. Each get resolves those providers and passes the values to
 * V065Module.provideExtCodeCopyOperation through the static provide method, which turns a null
 * result into a NullPointerException. Singleton scope is recorded only as metadata, so caching
 * belongs to the component.
 */
package com.evnovia.node.app.service.contract.impl.exec.v065;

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
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV065")
@DaggerGenerated
public final class V065Module_ProvideExtCodeCopyOperationFactory implements Factory<Operation> {
  /**
   * Resolved fresh on each get call rather than once at construction.
   */
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public V065Module_ProvideExtCodeCopyOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider, Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Arguments go in the module method's order: gas calculator, address checks, feature flags.
    return provideExtCodeCopyOperation(gasCalculatorProvider.get(), addressChecksProvider.get(), featureFlagsProvider.get());
  }

  public static V065Module_ProvideExtCodeCopyOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new V065Module_ProvideExtCodeCopyOperationFactory(gasCalculatorProvider, addressChecksProvider, featureFlagsProvider);
  }

  /**
   * Lets a caller holding the three inputs build the operation without providers while keeping the
   * same null check.
   */
  public static Operation provideExtCodeCopyOperation(GasCalculator gasCalculator, AddressChecks addressChecks,
      FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(V065Module.provideExtCodeCopyOperation(gasCalculator, addressChecks, featureFlags));
  }
}
