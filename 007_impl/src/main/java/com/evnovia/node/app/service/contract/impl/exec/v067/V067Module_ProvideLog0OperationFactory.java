/*
 * Supplies the Log0 Operation for the ServicesV067 qualifier, built by the static
 * V067Module.provideLog0Operation from its single gas calculator dependency. The scope metadata
 * names Singleton, but get() holds no instance and calls the module method on each invocation.
 */
package com.evnovia.node.app.service.contract.impl.exec.v067;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV067")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class V067Module_ProvideLog0OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V067Module_ProvideLog0OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // The gas calculator is fetched fresh from its provider on every call.
    return provideLog0Operation(gasCalculatorProvider.get());
  }

  public static V067Module_ProvideLog0OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V067Module_ProvideLog0OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog0Operation(GasCalculator gasCalculator) {
    // checkNotNullFromProvides turns a null return from the module method into an exception.
    return Preconditions.checkNotNullFromProvides(V067Module.provideLog0Operation(gasCalculator));
  }
}
