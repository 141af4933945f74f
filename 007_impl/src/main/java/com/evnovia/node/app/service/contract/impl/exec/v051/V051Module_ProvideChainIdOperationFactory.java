/*
 * Wraps V051Module's ServicesV051-qualified chain-id binding as a Dagger factory that needs only a
 * gas calculator. get() reads the calculator from the stored provider and passes it through the
 * static provideChainIdOperation. That method delegates to the module and refuses a null result.
 */
package com.evnovia.node.app.service.contract.impl.exec.v051;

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
public final class V051Module_ProvideChainIdOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V051Module_ProvideChainIdOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // Nothing is cached, so each call reads the provider and invokes the module again.
    return provideChainIdOperation(gasCalculatorProvider.get());
  }

  public static V051Module_ProvideChainIdOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V051Module_ProvideChainIdOperationFactory(gasCalculatorProvider);
  }

  public static Operation provideChainIdOperation(GasCalculator gasCalculator) {
    // A null module result raises NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(V051Module.provideChainIdOperation(gasCalculator));
  }
}
