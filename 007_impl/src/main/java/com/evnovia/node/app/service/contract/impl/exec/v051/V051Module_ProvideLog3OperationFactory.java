/*
 * Supplies the ServicesV051-qualified Log3 Operation to the injection graph. get() takes a
 * GasCalculator from the stored provider, passes it to V051Module.provideLog3Operation and returns
 * the result only after a null check.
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
 * The Singleton scope is recorded here as metadata only. Any caching happens in the component that
 * wraps this factory, because get() calls the module method again on every invocation.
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
public final class V051Module_ProvideLog3OperationFactory implements Factory<Operation> {
  // Holds the provider rather than a calculator, so no GasCalculator is requested until get()
  // runs.
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V051Module_ProvideLog3OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog3Operation(gasCalculatorProvider.get());
  }

  public static V051Module_ProvideLog3OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V051Module_ProvideLog3OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog3Operation(GasCalculator gasCalculator) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing Log3 operation fails while the graph is built, not later during execution.
    return Preconditions.checkNotNullFromProvides(V051Module.provideLog3Operation(gasCalculator));
  }
}
