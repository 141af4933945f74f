/*
 * Supplies the LOG4 Operation for the ServicesV066 graph. get() pulls the current GasCalculator
 * from its provider and hands it to provideLog4Operation, which forwards it to V066Module and
 * refuses a null result.
 */
package com.evnovia.node.app.service.contract.impl.exec.v066;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Singleton-scoped and ServicesV066-qualified, so one instance serves every request for this
 * qualified Operation.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV066")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class V066Module_ProvideLog4OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // Only stores the provider, so construction has no side effects and resolves nothing.
  public V066Module_ProvideLog4OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog4Operation(gasCalculatorProvider.get());
  }

  public static V066Module_ProvideLog4OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V066Module_ProvideLog4OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog4Operation(GasCalculator gasCalculator) {
    // A null from V066Module.provideLog4Operation raises NullPointerException here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(
        V066Module.provideLog4Operation(gasCalculator));
  }
}
