/*
 * Supplies the PrevRandao operation for the ServicesV065 binding, recorded with singleton scope.
 * Its only input is a GasCalculator, which is fetched when get() runs and passed through
 * providePrevRandaoOperation to V065Module.
 */
package com.evnovia.node.app.service.contract.impl.exec.v065;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V065Module_ProvidePrevRandaoOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // The provider is stored without being called, so building the factory never resolves the
  // calculator.
  public V065Module_ProvidePrevRandaoOperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // Each call yields whatever V065Module returns for the freshly resolved calculator.
    return providePrevRandaoOperation(gasCalculatorProvider.get());
  }

  public static V065Module_ProvidePrevRandaoOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V065Module_ProvidePrevRandaoOperationFactory(gasCalculatorProvider);
  }

  public static Operation providePrevRandaoOperation(GasCalculator gasCalculator) {
    // A null operation from V065Module is rejected with a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(V065Module.providePrevRandaoOperation(gasCalculator));
  }
}
