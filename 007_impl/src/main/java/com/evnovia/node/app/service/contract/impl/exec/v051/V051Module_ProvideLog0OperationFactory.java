/*
 * Supplies the Operation returned by V051Module.provideLog0Operation under the ServicesV051
 * qualifier. It uses only a GasCalculator, which get() reads from its provider on every call.
 * @ScopeMetadata records singleton scope, though the factory caches nothing itself.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV051")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V051Module_ProvideLog0OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V051Module_ProvideLog0OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog0Operation(gasCalculatorProvider.get());
  }

  public static V051Module_ProvideLog0OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V051Module_ProvideLog0OperationFactory(gasCalculatorProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
  // always receive a non-null Operation.
  public static Operation provideLog0Operation(GasCalculator gasCalculator) {
    return Preconditions.checkNotNullFromProvides(V051Module.provideLog0Operation(gasCalculator));
  }
}
