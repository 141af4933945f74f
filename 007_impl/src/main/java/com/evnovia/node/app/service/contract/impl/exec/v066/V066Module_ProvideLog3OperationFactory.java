/*
 * Supplies the LOG3 Operation for the ServicesV066 graph. get() fetches a GasCalculator from its
 * provider and passes it to provideLog3Operation, which delegates to V066Module and rejects a null
 * result.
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
 * Singleton scope lets the component keep the first Operation built here. The qualifier keeps this
 * Operation apart from the other Operation bindings, so it is injected only where ServicesV066 is
 * requested.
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
public final class V066Module_ProvideLog3OperationFactory implements Factory<Operation> {
  // Stored unresolved, so no GasCalculator is looked up until get() runs.
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V066Module_ProvideLog3OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog3Operation(gasCalculatorProvider.get());
  }

  public static V066Module_ProvideLog3OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V066Module_ProvideLog3OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog3Operation(GasCalculator gasCalculator) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing operation fails during wiring instead of during execution.
    return Preconditions.checkNotNullFromProvides(
        V066Module.provideLog3Operation(gasCalculator));
  }
}
