/*
 * Supplies the Log4 operation under the ServicesV065 qualifier, recorded as singleton-scoped.
 * create() or the constructor stores one GasCalculator provider, and get() resolves it and routes
 * the calculator through provideLog4Operation into V065Module.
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
public final class V065Module_ProvideLog4OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V065Module_ProvideLog4OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // The provider is resolved on every invocation rather than at construction, so a provider that
    // fails only surfaces when an operation is requested.
    return provideLog4Operation(gasCalculatorProvider.get());
  }

  public static V065Module_ProvideLog4OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V065Module_ProvideLog4OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog4Operation(GasCalculator gasCalculator) {
    // checkNotNullFromProvides turns a null result from V065Module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(V065Module.provideLog4Operation(gasCalculator));
  }
}
