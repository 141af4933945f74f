/*
 * Produces the LOG2 Operation under ServicesV038. get() takes a GasCalculator from its provider
 * and routes it through provideLog2Operation to V038Module.provideLog2Operation, and the static
 * method can also be called directly with a ready gas calculator.
 */
package com.evnovia.node.app.service.contract.impl.exec.v038;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Singleton scope appears here as metadata only; each get() goes back to the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV038")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V038Module_ProvideLog2OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // The provider is stored without being called, so construction resolves nothing.
  public V038Module_ProvideLog2OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog2Operation(gasCalculatorProvider.get());
  }

  public static V038Module_ProvideLog2OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V038Module_ProvideLog2OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog2Operation(GasCalculator gasCalculator) {
    // The module result is checked for null, and a null becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(V038Module.provideLog2Operation(gasCalculator));
  }
}
