/*
 * Binds the ServicesV051-qualified Log4 Operation. get() resolves a GasCalculator, hands it to
 * V051Module.provideLog4Operation and null-checks what comes back.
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

/**
 * The Singleton scope marks a binding that the component keeps once. This class holds no instance
 * and builds a new operation on each get() call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV051")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class V051Module_ProvideLog4OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V051Module_ProvideLog4OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog4Operation(gasCalculatorProvider.get());
  }

  public static V051Module_ProvideLog4OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V051Module_ProvideLog4OperationFactory(gasCalculatorProvider);
  }

  // Callable without a factory instance by code that already has a GasCalculator. A null from
  // V051Module becomes a NullPointerException here rather than an empty binding.
  public static Operation provideLog4Operation(GasCalculator gasCalculator) {
    return Preconditions.checkNotNullFromProvides(V051Module.provideLog4Operation(gasCalculator));
  }
}
