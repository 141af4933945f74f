/*
 * Supplies the log-one Operation bound under ServicesV030. Each get() resolves a GasCalculator
 * from its provider and hands it to V030Module.provideLog1Operation.
 */
package com.evnovia.node.app.service.contract.impl.exec.v030;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * The binding is Singleton-scoped, but any caching lives outside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV030")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class V030Module_ProvideLog1OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // Keeps the provider unresolved until get() is called.
  public V030Module_ProvideLog1OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // A fresh module call on each invocation.
    return provideLog1Operation(gasCalculatorProvider.get());
  }

  public static V030Module_ProvideLog1OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V030Module_ProvideLog1OperationFactory(gasCalculatorProvider);
  }

  // Fails with a NullPointerException if V030Module.provideLog1Operation returns null.
  public static Operation provideLog1Operation(GasCalculator gasCalculator) {
    return Preconditions.checkNotNullFromProvides(V030Module.provideLog1Operation(gasCalculator));
  }
}
