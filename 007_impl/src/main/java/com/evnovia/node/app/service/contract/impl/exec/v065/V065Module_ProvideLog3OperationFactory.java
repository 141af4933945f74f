/*
 * Supplies the Log3 operation for the binding qualified with ServicesV065 and marked singleton in
 * its scope metadata. get() resolves a GasCalculator and passes it through the static
 * provideLog3Operation, which calls V065Module and null-checks the result.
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
public final class V065Module_ProvideLog3OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V065Module_ProvideLog3OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // The calculator is resolved anew on each call, and this factory keeps no built operation, so
    // any reuse comes from whoever wraps it.
    return provideLog3Operation(gasCalculatorProvider.get());
  }

  public static V065Module_ProvideLog3OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V065Module_ProvideLog3OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog3Operation(GasCalculator gasCalculator) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(V065Module.provideLog3Operation(gasCalculator));
  }
}
