/*
 * Supplies the ServicesV046-qualified PrevRandao Operation to Dagger. get resolves a
 * GasCalculator, passes it to V046Module.providePrevRandaoOperation and rejects a null result.
 * Because the factory holds no instance, the singleton scope metadata is what lets the component
 * reuse one operation instead of running the module method for every injection.
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV046")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class V046Module_ProvidePrevRandaoOperationFactory implements Factory<Operation> {
  // Only the provider is stored; the calculator itself is fetched on each get.
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V046Module_ProvidePrevRandaoOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // Every call resolves the calculator again and builds through the module method again.
    return providePrevRandaoOperation(gasCalculatorProvider.get());
  }

  public static V046Module_ProvidePrevRandaoOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V046Module_ProvidePrevRandaoOperationFactory(gasCalculatorProvider);
  }

  public static Operation providePrevRandaoOperation(GasCalculator gasCalculator) {
    // A null result triggers a NullPointerException, since this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(V046Module.providePrevRandaoOperation(gasCalculator));
  }
}
